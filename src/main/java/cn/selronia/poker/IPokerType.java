/*
 * Card type contract whose only member is its integer code.
 */
package cn.selronia.poker;

/**
 * 牌型
 */
public interface IPokerType {

    Integer getType();
}
