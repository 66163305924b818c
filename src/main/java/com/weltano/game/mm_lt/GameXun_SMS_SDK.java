/*
 * Declares callbacks for reporting billing results, level changes, payments, and in-game item
 * purchases and uses.
 */
package com.weltano.game.mm_lt;

public interface GameXun_SMS_SDK
{
	void onResult(String code);
	void OnLevel(int level,String name);
	void pay(String code);
	void buy(int itemId,int itemCount,int coinCount);  //当玩家用游戏币购买道具时，调用此函数
	void use(int itemId, int itemCount, int coinCount);   //当玩家使用道具时，调用此函数
}
