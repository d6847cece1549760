package model

/** One symbol of a reel: its name, its index in the reel and its picture. */
class SlotItem(val name: String, val index: Int, val image: Int)
