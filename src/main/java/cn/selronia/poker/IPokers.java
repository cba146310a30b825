/*
 * Pairs a card list with the card type it forms.
 */
package cn.selronia.poker;

import java.util.List;

/**
 * 一组牌及其牌型
 */
public interface IPokers {

    List<Poker> getPokers();

    IPokerType getCardType();
}
