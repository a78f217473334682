/*
 * Holds store items in a linked list anchored on a head node; each append hands the head and its
 * current predecessor to the new node's constructor.
 */
package com.peldeto;

class c_List
{
	c_Node m__head=new c_HeadNode().m_HeadNode_new();
	public final c_List m_List_new(){
		return this;
	}
	public final c_Node p_AddLast(c_storeItem data){
		return new c_Node().m_Node_new(m__head,m__head.m__pred,data);
	}
	public final c_List m_List_new(c_storeItem[] data){
		for(c_storeItem t_t : data){
			p_AddLast(t_t);
		}
		return this;
	}
	public final c_Enumerator p_ObjectEnumerator(){
		return new c_Enumerator().m_Enumerator_new(this);
	}
}
