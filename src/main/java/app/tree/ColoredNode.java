package app.tree;

/**
 * A non-empty tree node holding a key and value (Firebase's LLRBValueNode, which is not served).
 */
public interface ColoredNode extends Node {
    Node copyColored(int color, Node left, Node right);
}
