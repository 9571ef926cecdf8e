package brileLin;

import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;

/**
 * Implementation BinTree represents one binary tree of BinTreeNode.
 *
 */
public class BinTree<T> {
	
	/**
	 * Entry and exit records go to the logger named after ApplicationController at level FINER.
	 * They show only when that logger lets FINER through.
	 */
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	/**
	 * instance of class BinTreeNode represents the rootNode of Tree
	 */
	private BinTreeNode<T> root;
	/**
	 * Constructor creates new Tree of BinTreeNode.
	 * rootNode = root
	 * leftLeaf = null
	 * rightLeaf = null
	 * @param root - represents the rootNode of the Tree
	 */
	public BinTree(T root) {
		logger.entering(this.getClass().getName(), "BinTree", root);
		// The root node starts with no leaves. A null root value makes isEmpty report true, but
		// searchNode and contains need a non-null root value because they call equals on it.
		this.root = new BinTreeNode<T>(root, null, null);
		logger.exiting(this.getClass().getName(), "BinTree");
	}
	
	/**
	 * Tries insert(parentValue, x, 0).
	 * @param parentValue - value of the parent node
	 * @param x - value to insert
	 * @return true on success else false.
	 */
	public boolean insert(T parentValue, T x) {
		logger.entering(this.getClass().getName(), "insert", new Object[]{parentValue, x});
		// With i = 0 the new value goes below the first node, in left-first preorder, whose value
		// equals parentValue.
		boolean inserted = this.insert(parentValue, x, 0);
		logger.exiting(this.getClass().getName(), "insert", inserted);
		return inserted;
	}
	
	/**
	 * Tries to insert x below the node, which searchNode(parentValue, i)
	 * returns. Method also checks, whether the chosen leaf already exists or not.
	 * @param parentValue - value of the parent node
	 * @param x - value to insert
	 * @param i - number of further matches of parentValue to descend
	 * @return true on success else false.
	 */
	public boolean insert(T parentValue, T x, int i) {
		logger.entering(this.getClass().getName(), "insert", new Object[]{parentValue, x, i});
		BinTreeNode<T> parent = searchNode(parentValue, i);
		// The left leaf is filled first and the right one only once the left is taken, so an
		// existing leaf is never replaced. The result is false when no parent matches or both
		// leaves are already set.
		if (parent != null && parent.getLeftLeaf() == null) {
			parent.setLeftLeaf(new BinTreeNode<T>(x, null, null));
			logger.exiting(this.getClass().getName(), "insert", true);
			return true;
		}
		else if (parent != null && parent.getRightLeaf() == null) {
			parent.setRightLeaf(new BinTreeNode<T>(x, null, null));
			logger.exiting(this.getClass().getName(), "insert", true);
			return true;
		}
		
		logger.exiting(this.getClass().getName(), "insert", false);
		return false;
	}
	
	/**
	 * Search a BinTreeNode by its root field.
	 * @param - node - TreeNode to search.
	 * @return the searched TreeNode or null.
	 */
	public BinTreeNode<T> searchNode(T node) {
		logger.entering(this.getClass().getName(), "searchNode", node);
		// The search runs once for the log record and again for the returned node, and both passes
		// walk the same tree.
		logger.exiting(this.getClass().getName(), "searchNode" , this.searchNode(root, node, 0));
		return this.searchNode(root, node, 0);
	}
	
	/**
	 * Search the node with value node, descending i further matches of node.
	 * @param node - value to search
	 * @param i - number of further matches to descend
	 * @return BinTreeNode or null.
	 */
	public BinTreeNode<T> searchNode(T node, int i) {
		logger.entering(this.getClass().getName(), "searchNode", new Object[]{node, i});
		logger.exiting(this.getClass().getName(), "searchNode" , this.searchNode(root, node, i));
		return this.searchNode(root, node, i);
	}
	
	// Returns whether x is the value of a direct leaf of the node found by searchNode(parent, i).
	public boolean isParent(T parent, T x, int i) {
		logger.entering(this.getClass().getName(), "isParent", new Object[]{parent, x, i});
		// Each check repeats the same search. The leaf value's own equals is called, so every leaf
		// value it reaches must be non-null.
		if (this.searchNode(parent, i) != null) {
			if (
				(this.searchNode(parent, i).getLeftLeaf() != null 
					&& this.searchNode(parent, i).getLeftLeaf().X.equals(x))
				||
				(this.searchNode(parent, i).getRightLeaf() != null 
					&& this.searchNode(parent, i).getRightLeaf().X.equals(x))
			) {
				logger.exiting(this.getClass().getName(), "isParent", true);
				return true;
			}
		}
		logger.exiting(this.getClass().getName(), "isParent", false);
		return false;
	}
	
	/**
	 * Search for the node with the rootNode = searchNode.
	 * @param - rootNode - TreeNode to start the search at.
	 * @param - searchNode - search for this value as rootNode in the tree.
	 * @param - i - number of further matches of searchNode to descend.
	 * @return Found BinTreeNode on success else null.
	 */
	private BinTreeNode<T> searchNode(BinTreeNode<T> rootNode, T searchNode, int i) {
		BinTreeNode<T> foundNode = null;
		logger.entering(this.getClass().getName(), "searchNode", new Object[]{rootNode, searchNode, i});
		//last checked rootNode had correct value, search for rootNode = searchNode
		if (rootNode != null && rootNode.getRoot().equals(searchNode)) {
			//further matches required => search
			if (i > 0) {
				BinTreeNode<T> ret = null;
				// The left subtree is searched first, and the right one only if the left yields
				// nothing.
				ret = searchNode(rootNode.getLeftLeaf(), searchNode, i-1);
				if (ret == null) {
					ret = searchNode(rootNode.getRightLeaf(), searchNode, i-1);
				}
				logger.exiting(this.getClass().getName(), "searchNode", ret);
				return ret;
			}
			//no further match required, node found
			else {
				logger.exiting(this.getClass().getName(), "searchNode", rootNode);
				return rootNode;
			}
		}
		//last checked rootNode didn't match => search in the leaves
		else {
			// A non-matching node passes i on unchanged, so matches anywhere below it are counted
			// in left-first order.
			if (rootNode != null && rootNode.getLeftLeaf() != null) {
				foundNode = searchNode(rootNode.getLeftLeaf(), searchNode, i);
			}
			if (foundNode == null) {
				if (rootNode != null && rootNode.getRightLeaf() != null) {
					foundNode = searchNode(rootNode.getRightLeaf(), searchNode, i);
				}
			}
			logger.exiting(this.getClass().getName(), "searchNode", foundNode);
			return foundNode;
		}
	}
	
	/**
	 * Computes the max length of the two subtrees of the rootNode.
	 * @return max length of the subtrees.
	 */
	public int getLength(){
		logger.entering(this.getClass().getName(), "getLength");
		// The root itself is not counted. A lone root gives 0, and a root with a chain of two
		// nodes below it gives 2.
		logger.exiting(this.getClass().getName(), "getLength", Math.max(getLength(root.getLeftLeaf()),getLength(root.getRightLeaf())));
		return Math.max(getLength(root.getLeftLeaf()),getLength(root.getRightLeaf()));
	}
	
	/**
	 * Computes the max length of the two subtrees of the subRootNode.
	 * @return max length of the subtrees +1.
	 */
	private int getLength(BinTreeNode<T> node){
		logger.entering(this.getClass().getName(), "getLength", node);
		// A missing leaf counts 0 and a node without leaves counts 1, so each level adds one.
		if (node == null) {
			logger.exiting(this.getClass().getName(), "getLength", 0);
			return 0;
		}
		else {
			logger.exiting(this.getClass().getName(), "getLength", 1 + Math.max(getLength(node.getLeftLeaf()),getLength(node.getRightLeaf())));
			return 1 + Math.max(getLength(node.getLeftLeaf()),getLength(node.getRightLeaf()));
		}
	}
	
	/**
	 * Searches a node with this root node.
	 * @param - inserted root node - searchNode
	 * @return true if node with rootNode = searchNode in tree else false.
	 */
	public boolean contains(T searchNode) {
		logger.entering(this.getClass().getName(), "contains", searchNode);
		logger.exiting(this.getClass().getName(), "contains", this.contains(root, searchNode));
		return this.contains(root, searchNode);
	}
	
	private boolean contains(BinTreeNode<T> rootNode, T searchNode) {
		logger.entering(this.getClass().getName(), "contains", new Object[]{rootNode, searchNode});
		// As in searchNode, matching uses equals on the node value and searches left before right.
		// The search stops at the first match.
		if (rootNode.getRoot().equals(searchNode)){
			logger.exiting(this.getClass().getName(), "contains", true);
			return true;
		}
		boolean contains = false;
		if (rootNode.getLeftLeaf() != null) {
			contains = this.contains(rootNode.getLeftLeaf(), searchNode);
		}
		if (!contains) {
			if  (rootNode.getRightLeaf() != null) {
				contains = this.contains(rootNode.getRightLeaf(), searchNode);
			}
		}
		logger.exiting(this.getClass().getName(), "contains", contains);
		return contains;
	}
	
	public boolean isEmpty() {
		logger.entering(this.getClass().getName(), "isEmpty");
		// Only a null root value counts as empty.
		if (root.X == null) {
			//empty tree
			return true;
		}
		logger.exiting(this.getClass().getName(), "isEmpty", false);
		return false;
	}
	
	/**
	 * Constructs a string representation of the tree.
	 * @return tree as string.
	 */
	@Override
	public String toString(){
		logger.entering(this.getClass().getName(), "toString");
		String n = "null";
		String s = "(";
		if (root.getRoot() != null) {
			s += root.getRoot().toString();
		}
		else {
			s += n;
		}
		s += ", ";
		if (root.getLeftLeaf() != null) {
			// Leaves print through Triple's toString, which nests the whole subtree. For example,
			// root A with left leaf B gives "(A, (B,null,null), null)", using ", " at the root
			// level and "," deeper down.
			s += root.getLeftLeaf().toString();
		}
		else {
			s += n;
		}
		s += ", ";
		if (root.getRightLeaf() != null) {
			s += root.getRightLeaf().toString();
		}
		else {
			s += n;
		}
		s += ")";
		logger.exiting(this.getClass().getName(), "toString", s);
		return s;
		
	}
	
	public T getRoot() {
		logger.entering(this.getClass().getName(), "getRoot");
		logger.exiting(this.getClass().getName(), "getRoot", root.X);
		// Returns the stored root value itself, which is null for an empty tree.
		return root.X;
	}
}
