/*
 * Walks a c_List starting from the node after its head sentinel. The list is circular, so arriving
 * back at the head ends the walk.
 */
package com.peldeto;

class c_Enumerator
{
	c_List m__list=null;
	c_Node m__curr=null;
	public final c_Enumerator m_Enumerator_new(c_List list){
		m__list=list;
		m__curr=list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		return m__curr!=m__list.m__head;
	}
	public final c_storeItem p_NextObject(){
		c_storeItem t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
