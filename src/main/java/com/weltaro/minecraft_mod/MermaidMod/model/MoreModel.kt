package com.weltaro.minecraft_mod.MermaidMod.model

/**
 * An entry of the more-apps list; nothing reads its fields yet.
 */
class MoreModel
