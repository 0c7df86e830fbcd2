/*
 * Methods the game calls into the Android side for purchases, exit, rating, sharing, game-state
 * changes and ads. Several are overloaded by item name, id, gravity or key.
 */
package com.gamemenu.engine;

/**
 * The calls that the game makes into the Android side.
 */
public interface AbsSDK {
	void onBuy(String itemName);
	void onBuy(int itemID);
	void onExit();
	void onRate();
	void onShare();
	void onGameOver();
	void onGamePause();
	void onGameResume();
	void onGameNextLevel();
	void onShowInteristitial();
	void onShowMore();
	void onShowAd(String keyid);
	void onGameMenuHome();
	void onShowBanner(int gravity);
	void onShowBanner();
	void onHideBanner();
	void onShowVideo();
	void onShowVideo(int idAd);
	void onShowVideo(String keyId);
}
