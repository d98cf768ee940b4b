/*
 * Nests node types, where Node holds a name, an OkHttpEngine parent and children.
 */
package http

internal class Tree {
    class Node(var name: String? = null, var parent: OkHttpEngine? = null) {
        val children: ArrayList<Node> = arrayListOf()
    }

    class EmptyNode

    inner class InnerNode
}
