package com.weltaro.minecraft_mod.MermaidMod

/**
 * Network codes used in the comma-separated priority lists of the server config.
 */
const val ORDER_ADMOB = 1
/**
 * A list is tried left to right, so "3,2,1" starts with Facebook.
 */
const val ORDER_UNITY = 2
const val ORDER_FACEBOOK = 3

/**
 * Used when the config sets no priority, and by screens that have none of their own.
 */
const val DEFAULT_PRIORITY = "1,2,3"
