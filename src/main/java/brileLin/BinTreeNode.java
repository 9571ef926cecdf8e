package brileLin;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Class BinTreeNode is used as a node of a binary tree, in which each node 
 * has in maximum two leaves. There are no restrictions to 
 * the depth of the the tree.
 *
 */
public class BinTreeNode<T> extends Triple<T, BinTreeNode<T>, BinTreeNode<T>>{
	
	private Logger logger = Logger.getLogger(ApplicationController.class
			.getName());
	
	/**
	 * Constructor stores the root value and the two leaves.
	 * @param root - initializes the field root.
	 * @param leftLeaf - initializes the field leftLeaf.
	 * @param rightLeaf - initializes the field rightLeaf.
	 */
	public BinTreeNode(T root, BinTreeNode<T> leftLeaf, BinTreeNode<T> rightLeaf) {
		// X holds the root value, Y the left leaf and Z the right leaf.
		super(root, leftLeaf, rightLeaf);
	}
	
	/**
	 * Returns the rootNode of this node.
	 */
	public T getRoot() {
		// Returns the stored value directly. It may be null, which BinTree.isEmpty treats as an
		// empty tree.
		logger.entering(this.getClass().getName(), "getRoot");
		logger.exiting(this.getClass().getName(), "getRoot", this.X);
		return this.X;
	}
	
	/**
	 * Returns left leaf of this node.
	 */
	public BinTreeNode<T> getLeftLeaf() {
		logger.entering(this.getClass().getName(), "getLeftLeaf");
		logger.exiting(this.getClass().getName(), "getLeftLeaf", this.Y);
		return this.Y;
	}
	
	/**
	 * Returns right leaf of this node.
	 */
	public BinTreeNode<T> getRightLeaf() {
		logger.entering(this.getClass().getName(), "getRightLeaf");
		logger.exiting(this.getClass().getName(), "getRightLeaf", this.Z);
		return this.Z;
	}
	
	/**
	 * Sets the leftLeaf variable to the new leftLeaf node,
	 * if no leftLeaf node exists yet.
	 * @param - leftLeafNode - node to set as left leaf of this BinTreeNode.
	 * @return true, if bin tree node is set.
	 */
	public boolean setLeftLeaf(BinTreeNode<T> leftLeafNode){
		logger.entering(this.getClass().getName(), "setLeftLeaf", leftLeafNode);
		// A left leaf is set only while empty and is never replaced, and BinTree.insert relies on
		// this to fill left, then right. The fields X, Y and Z are public, so direct writes bypass
		// this rule.
		if (Y == null){
			Y = leftLeafNode;
			logger.exiting(this.getClass().getName(), "setLeftLeaf", true);
			return true;
		}
		logger.exiting(this.getClass().getName(), "setLeftLeaf", false);
		return false;
	}
	
	/**
	 * Sets the rightLeaf variable to the new rightLeaf node,
	 * if no rightLeaf node exists yet.
	 * @param - rightLeafNode - node to set as right leaf of this BinTreeNode.
	 * @return true, if bin tree node is set.
	 */
	public boolean setRightLeaf(BinTreeNode<T> rightLeafNode){
		logger.entering(this.getClass().getName(), "setRightLeaf", rightLeafNode);
		// The same set-once rule applies to the right leaf. A false result leaves the existing
		// node in place.
		if (Z == null){
			Z = rightLeafNode;
			logger.exiting(this.getClass().getName(), "setRightLeaf", true);
			return true;
		}
		logger.exiting(this.getClass().getName(), "setRightLeaf", false);
		return false;
	}
}
