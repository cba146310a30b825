/*
 * Runs the Guandan helpers end to end at level 2. Two decks with jokers are dealt to four players,
 * and player 0's hand is arranged into groups that are printed with their type, weight and card
 * values. A pair of sevens is then classified as the last play, and each play from player 1's hand
 * that beats it is printed.
 */
import cn.selronia.poker.Poker;
import cn.selronia.poker.guandan.GuandanUtil;
import cn.selronia.utils.CollectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 掼蛋工具类示例：发牌、理牌、判断牌型、找出能压过上家的牌
 */
public class GuandanExample {

    public static void main(String[] args) {
        //打2，红桃2是癞子
        int level = 2;
        //两副牌洗好，发给四个人
        Map<Integer, List<Poker>> hands = GuandanUtil.distribPokers(GuandanUtil.createPokers(2, true), 4);

        //理牌
        GuandanUtil.GuandanPokersWeight arranged = GuandanUtil.arrangePoker(hands.get(0), level);
        for (GuandanUtil.GuandanPokers group : arranged.getGuandanPokers()) {
            System.out.println(group.getCardType() + " 权重: " + group.getWeight() + " " + CollectUtil.getArr(group.getPokers(), Poker::getValue));
        }

        //上家出了一对7
        List<Poker> play = new ArrayList<>(Arrays.asList(Poker.黑桃7, Poker.红桃7));
        GuandanUtil.CardType cardType = GuandanUtil.cardType(play, level);
        System.out.println("上家: " + cardType);

        //下家手里能压过的牌
        for (List<Poker> pokers : GuandanUtil.typeCard(cardType, hands.get(1), level)) {
            System.out.println("可以出: " + CollectUtil.getArr(pokers, Poker::getValue));
        }
    }
}
