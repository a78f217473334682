/*
 * Keeps trash objects in a circular doubly linked list around a sentinel head that links to itself
 * when empty.
 */
package com.peldeto;

class c_List2
{
	c_Node2 m__head=new c_HeadNode2().m_HeadNode_new();
	public final c_List2 m_List_new(){
		return this;
	}
	public final c_Node2 p_AddLast(c_Trash data){
		return new c_Node2().m_Node_new(m__head,m__head.m__pred,data);
	}
	public final c_List2 m_List_new(c_Trash[] data){
		for(c_Trash t_t : data){
			p_AddLast(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return new c_Enumerator2().m_Enumerator_new(this);
	}
	public final boolean p_Equals(c_Trash lhs,c_Trash rhs){
		return lhs==rhs;
	}
	public final int p_RemoveEach(c_Trash value){
		// Walks from the first real node until it comes back round to the head, so an empty list
		// ends at once.
		c_Node2 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// Read the successor first, since removal unlinks this node.
			c_Node2 t_succ=t_node.m__succ;
			if(p_Equals(t_node.m__data,value)){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove(c_Trash value){
		p_RemoveEach(value);
	}
}
