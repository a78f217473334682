package com.peldeto;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad service. No network and no ads: it records what the game asked for, as
 * "ShowAdView a,b" and "LoadAd".
 */
class BBAmazonAds
{
	static final BBAmazonAds instance=new BBAmazonAds();
	final List<String> requests=new ArrayList<>();

	static BBAmazonAds GetAmazonAds(){
		return instance;
	}

	void ShowAdView(int a,int b){
		requests.add("ShowAdView "+a+","+b);
	}

	void LoadAd(){
		requests.add("LoadAd");
	}
}
