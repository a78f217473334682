/*
 * A list head holds no data, and its succ and pred are the first and last nodes, so splicing a
 * node in never meets a null neighbour.
 */
package com.peldeto;

// Sentinel node: an empty list links back to itself.
class c_HeadNode extends c_Node
{
	public final c_HeadNode m_HeadNode_new(){
		super.m_Node_new();
		this.m__succ=this;
		this.m__pred=this;
		return this;
	}
}
