package com.adventnet.san.metadata.device.ui;

import java.util.List;

/**
 * A node of a tree shown in the UI (such as a volume with the HBAs and hosts that reach it): its
 * name, its image and its child nodes.
 */
public class TreeNode {

	private String name;
	private String image;
	private List<TreeNode> children;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public List<TreeNode> getChildren() {
		return children;
	}

	public void setChildren(List<TreeNode> children) {
		this.children = children;
	}
}
