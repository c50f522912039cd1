// Stand-in for Groupie (com.github.lisawray.groupie is not served on Maven Central): a RecyclerView
// adapter for BindableItem rows, with an item click listener.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class BindableItem<T : ViewBinding> {
    abstract fun getLayout(): Int

    abstract fun initializeViewBinding(view: View): T

    abstract fun bind(viewBinding: T, position: Int)
}
