package com.peldeto;

// Sentinel node: an empty list links back to itself.
class c_HeadNode2 extends c_Node2
{
	/**
	 * Both links point at the head itself, so a walk from the head ends where it starts.
	 */
	public final c_HeadNode2 m_HeadNode_new(){
		super.m_Node_new();
		this.m__succ=this;
		this.m__pred=this;
		return this;
	}
}
