/*
 * A link of the circular, doubly linked c_List, holding one c_storeItem. The no-argument
 * constructor leaves the links for the head to set.
 */
package com.peldeto;

class c_Node
{
	c_Node m__succ=null;
	c_Node m__pred=null;
	c_storeItem m__data=null;
	/**
	 * Links the new node in between pred and succ.
	 */
	public final c_Node m_Node_new(c_Node succ,c_Node pred,c_storeItem data){
		m__succ=succ;
		m__pred=pred;
		// Both neighbours must already exist; the head sentinel makes sure of this even for an
		// empty list.
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=data;
		return this;
	}
	public final c_Node m_Node_new(){
		return this;
	}
}
