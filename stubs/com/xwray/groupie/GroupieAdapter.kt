// Stand-in for Groupie (com.github.lisawray.groupie is not served on Maven Central): a RecyclerView
// adapter for BindableItem rows, with an item click listener.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem

fun interface OnItemClickListener {
    fun onItemClick(item: BindableItem<*>, view: View)
}

class GroupieViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

class GroupieAdapter : RecyclerView.Adapter<GroupieViewHolder>() {
    private var items: List<BindableItem<*>> = emptyList()
    private var onItemClickListener: OnItemClickListener? = null

    fun update(newItems: Collection<BindableItem<*>>) {
        items = newItems.toList()
        // Rebinds every row; Groupie's update diffs old and new items instead.
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = items[position]

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun getItemCount() = items.size

    // Rows of one layout share view holders, so the layout is the view type.
    override fun getItemViewType(position: Int) = items[position].getLayout()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupieViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return GroupieViewHolder(items.first { it.getLayout() == viewType }.initializeViewBinding(view))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: GroupieViewHolder, position: Int) {
        val item = items[position] as BindableItem<ViewBinding>
        item.bind(holder.binding, position)
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(item, it) }
    }
}
