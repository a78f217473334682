/*
 * A link of c_List2 holding one c_Trash, spliced in and out by updating both neighbours.
 */
package com.peldeto;

class c_Node2
{
	c_Node2 m__succ=null;
	c_Node2 m__pred=null;
	c_Trash m__data=null;
	/**
	 * Links the new node in between pred and succ.
	 */
	public final c_Node2 m_Node_new(c_Node2 succ,c_Node2 pred,c_Trash data){
		m__succ=succ;
		m__pred=pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=data;
		return this;
	}
	public final c_Node2 m_Node_new(){
		return this;
	}
	/**
	 * Unlinks the node: its neighbours point at each other.
	 */
	public final int p_Remove(){
		// The removed node keeps its own succ and pred, so a walk standing on it can still move
		// on.
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
