/*
 * Records one store item's number, unlock and equipped statuses, and a price looked up from its
 * number.
 */
package com.peldeto;

class c_storeItem
{
	int m_itemNumber=0;
	int m_unlockStatus=0;
	int m_equippedStatus=0;
	int m_cost=0;
	public final c_storeItem m_storeItem_new(int num,int unlock,int equip){
		m_itemNumber=num;
		m_unlockStatus=unlock;
		m_equippedStatus=equip;
		// Items 1 and 7 cost 0 and items 8 and 9 share 35000; numbers outside 1 to 10 keep cost 0.
		if(m_itemNumber==1){
			m_cost=0;
		}else{
			if(m_itemNumber==2){
				m_cost=7500;
			}else{
				if(m_itemNumber==3){
					m_cost=10000;
				}else{
					if(m_itemNumber==4){
						m_cost=18000;
					}else{
						if(m_itemNumber==5){
							m_cost=25000;
						}else{
							if(m_itemNumber==6){
								m_cost=50000;
							}else{
								if(m_itemNumber==7){
									m_cost=0;
								}else{
									if(m_itemNumber==8){
										m_cost=35000;
									}else{
										if(m_itemNumber==9){
											m_cost=35000;
										}else{
											if(m_itemNumber==10){
												m_cost=5000;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return this;
	}
	/**
	 * The no-argument form leaves every field at zero.
	 */
	public final c_storeItem m_storeItem_new(){
		return this;
	}
}
