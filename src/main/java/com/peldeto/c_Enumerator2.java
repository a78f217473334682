/*
 * The same walk over a c_List2 of c_Trash: it starts after the head sentinel and stops on coming
 * back round to it.
 */
package com.peldeto;

class c_Enumerator2
{
	c_List2 m__list=null;
	c_Node2 m__curr=null;
	public final c_Enumerator2 m_Enumerator_new(c_List2 list){
		m__list=list;
		m__curr=list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		return m__curr!=m__list.m__head;
	}
	/**
	 * Steps on before returning, so the object returned can be removed while the walk goes on.
	 */
	public final c_Trash p_NextObject(){
		c_Trash t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
