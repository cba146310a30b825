package cn.selronia.poker.guandan;

import cn.selronia.poker.IPokerType;
import cn.selronia.poker.IPokers;
import cn.selronia.poker.Poker;
import cn.selronia.utils.CollectUtil;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class GuandanUtil {


    /**
     * 去重复牌组合
     */
    public static void quchong(List<List<Poker>> cards) {
        // Keeps the first group for each hash and drops later ones. Groups count as the same when
        // their order-independent colour-and-value hashes match.
        if (null == cards || cards.isEmpty() || cards.size() < 2) {
            return;
        }
        Set<Integer> hash = new HashSet<>();
        for (int i = 0; i < cards.size(); i++) {
            List<Poker> pokers = cards.get(i);
            int hashCode = hashCode(pokers);
            if (!hash.contains(hashCode)) {
                hash.add(hashCode);
            } else {
                // Stepping i back after removal makes the next iteration read the element that
                // slid into this index.
                cards.remove(i--);
            }
        }
    }

    /**
     * 获取能胜过上家牌的炸弹
     *
     * @param cardType     上家牌的类型
     * @param guandanPokers 全部牌组合
     * @return 能胜过上家牌的炸弹
     */
    public static List<List<Poker>> getBoom(CardType cardType, List<GuandanPokers> guandanPokers) {

        List<GuandanPokers> guandanPokers_new = new ArrayList<>();

        for (GuandanPokers guandanPoker : guandanPokers) {
            CardType cardType1 = guandanPoker.getCardType();
            Integer type = cardType1.getType();
            // Only types 8, 9 and 10 pass this check: same-colour straight, bomb, and king bomb.
            if (!type.equals(9) && !type.equals(8) && !type.equals(10)) {
                continue;
            }
            boolean b = comparePoker(guandanPoker.getCardType(), cardType);
            if (b) {
                guandanPokers_new.add(guandanPoker);
            }
        }

        //按照权重从小到大排序
        guandanPokers_new.sort(Comparator.comparingInt(a -> a.getCardType().getWeight()));
        return CollectUtil.getArr(guandanPokers_new, GuandanPokers::getPokers);
    }

    /**
     * 获取手牌中的炸弹
     *
     * @param cards    手牌
     * @param laiziValue 牌桌癞子值
     * @return 手牌中的炸弹
     */
    public static List<List<Poker>> getBoom(List<Poker> cards, int laiziValue) {
        return getBoom(cards, laiziValue, false, true);

    }

    public static List<List<Poker>> getBoom(List<Poker> cards, int laiziValue, boolean cross, boolean sort) {
        List<List<Poker>> result = new ArrayList<>();
        // Grouping and the addAll calls below work on copies, so the returned lists hold new Poker
        // objects rather than the caller's.
        cards = copy(cards);
        Map<Integer, List<Poker>> laiZiOrNot = GuandanUtil.getLaiZiOrNot(cards, laiziValue);
        //癞子牌
        List<Poker> laizi = laiZiOrNot.get(1);
        //非癞子牌
        List<Poker> laiziNot = laiZiOrNot.get(2);
        //非癞子map
        Map<Integer, List<Poker>> pokerMapByValue = GuandanUtil.getPokerMapByValue(laiziNot);

        for (List<Poker> pokers : pokerMapByValue.values()) {
            if (!cross) {
                if (pokers.size() >= 4) {
                    result.add(pokers);
                } else if (pokers.size() + laizi.size() >= 4) {
                    //只需要添加打级别可以了
                    pokers.addAll(laizi);
                    result.add(pokers);
                }
            } else {

                if (pokers.size() + laizi.size() >= 4) {
                    pokers.addAll(laizi);
                    // Cross mode emits every bomb size from 4 up to the full group. Laizi are
                    // appended after the natural cards, so each prefix uses natural cards first.
                    // For example, 3 natural cards plus 2 laizi give one 4-card list and one
                    // 5-card list.
                    for (int i = 3; i < pokers.size(); i++) {
                        result.add(new ArrayList<>(pokers.subList(0, i + 1)));
                    }
                }

            }
        }

        List<List<Poker>> sameCards = GuandanUtil.optimalSingleLineSameColor(cards, laiziValue);
        result.addAll(sameCards);

        List<List<Poker>> bomKing = getBomKing(cards);
        result.addAll(bomKing);

        if (sort == true) {//对结果进行排序
            List<GuandanPokers> convert = convert(result, laiziValue, true);
            result = CollectUtil.getArr(convert, GuandanPokers::getPokers);
        }

        return result;
    }

    /**
     * 返回所有牌组合的牌
     */
    public static List<List<Poker>> freePlay(List<GuandanPokers> guandanPokers) {
        List<List<Poker>> result = new ArrayList<>();

        for (GuandanPokers guandanPoker : guandanPokers) {
            result.add(guandanPoker.getPokers());
        }

        return result;
    }


    /**
     * 获取牌的类型
     *
     * @param cards    牌的组合
     * @param laiziValue 癞子的值
     * @return 牌型实体
     */
    public static CardType cardType(List<Poker> cards, int laiziValue) {
        return cardType(cards, laiziValue, null);
    }

    /**
     * 获取牌的类型
     *
     * @param cards    牌的组合
     * @param laiziValue 癞子的值
     * @param liandui  6张牌时是否先判断连对
     * @return 牌型实体
     */
    public static CardType cardType(List<Poker> cards, int laiziValue, Boolean liandui) {
        // Sorts the caller's list in place, so callers see their cards reordered by value.
        cards.sort(Comparator.comparingInt(Poker::getValue));
        CardType cardType = new CardType();
        // Type -1 with weight 0 is returned for any combination that matches no rule below.
        cardType.setType(-1);
        cardType.setWeight(0);

        int sizeCards = cards.size();

        Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(cards, laiziValue);
        List<Poker> cardsLaiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
        int sizeLaiZi = cardsLaiZi.size();

        List<Poker> cardsLaiZiNot = laiZiOrNot.getOrDefault(2, new ArrayList<>());
        int sizeLaiZiNot = cardsLaiZiNot.size();

        List<Poker> king = laiZiOrNot.getOrDefault(3, new ArrayList<>());

        boolean yitiaolong = false;
        // When kings are present, a combination only qualifies under yitiaolong if it has no laizi
        // and no other cards.
        if (king.isEmpty()) {
            yitiaolong = yitiaolong(cardsLaiZiNot);//是否是一条龙

        } else {
            //有王时不能有癞子和其他牌
            yitiaolong = cardsLaiZiNot.isEmpty() && cardsLaiZi.isEmpty() && yitiaolong(king);//是否是一条龙
        }




        if (sizeCards == 0) {
            //过
            cardType.setType(0);
        } else if (sizeCards == 1) {
            //单牌
            cardType.setType(1);
            cardType.setWeight(getPokerDaXiao(cards.get(0), laiziValue));
        } else if (sizeCards == 2 && yitiaolong) {
            //对子
            // 一对,2张牌，必须是一条龙
            cardType.setType(2);
            // An all-laizi pair takes its weight from its first card. Otherwise the weight comes
            // from the lowest non-laizi card, whose value the laizi take on.
            if (sizeLaiZiNot == 0) {
                cardType.setWeight(getPokerDaXiao(cards.get(0), laiziValue));
            } else {
                cardType.setWeight(getPokerDaXiao(cardsLaiZiNot.get(0), laiziValue));
            }
        } else if (sizeCards == 3 && yitiaolong) {
            //三张
            // 三张牌必须是一条龙
            cardType.setType(4);

            if (sizeLaiZiNot == 0) {
                cardType.setWeight(getPokerDaXiao(cards.get(0), laiziValue));
            } else {
                cardType.setWeight(getPokerDaXiao(cardsLaiZiNot.get(0), laiziValue));
            }

        } else if (sizeCards >= 4 && yitiaolong) {
            //暂时确定4炸

            cardType.setType(9);

            //求基础值
            int daxiao = 0;
            if (sizeLaiZiNot == 0) {
                daxiao = getPokerDaXiao(cards.get(0), laiziValue);
            } else {
                daxiao = getPokerDaXiao(cardsLaiZiNot.get(0), laiziValue);
            }

            int a = 3;//4张4炸，5张5炸，6张6炸 ...
            if (sizeCards > 5) {
                a = 2;
            }
            // Bomb weights step by card count: 4 cards give base + 100, 5 give base + 200, and
            // from 6 cards a drops to 2, so 6 give base + 400 and 7 give base + 500. This leaves
            // the +300 band for same-colour straights (see the type 8 weight below), so they rank
            // between a 5-card and a 6-card bomb as long as base values stay under 100.
            cardType.setWeight(daxiao + ((sizeCards - a) * 100));

        } else if (sizeCards == 4) {
            //王炸
            Map<Integer, List<Poker>> pokerMap = getPokerMapByValue(cards);
            // Values 100 and 99 are the two king kinds. A king bomb needs exactly two of each, and
            // its fixed weight of 1000 sits above the counted bomb weights.
            List<Poker> dawang = pokerMap.get(100);
            List<Poker> xiaowang = pokerMap.get(99);

            if (null != dawang && null != xiaowang && dawang.size() == 2 && dawang.size() == xiaowang.size()) {
                cardType.setType(10);
                cardType.setWeight(1000);
            }


        } else if (sizeCards == 5) {

            List<Poker> shunzi = getShunzi(cardsLaiZiNot, sizeLaiZi);


            if (!shunzi.isEmpty()) {//顺子

                if (sameColor(cardsLaiZiNot)) {
                    //同花顺
                    cardType.setType(8);
                    // Passing -1 as the laizi value means the straight's weight comes from the top
                    // card of the straight and ignores the table laizi level. The +300 puts this
                    // same-colour straight between 5-card and 6-card bombs.
                    cardType.setWeight(getPokerDaXiao(shunzi.get(shunzi.size() - 1), -1) + 300);
                } else {
                    //顺子
                    cardType.setType(7);
                    cardType.setWeight(getPokerDaXiao(shunzi.get(shunzi.size() - 1), -1));
                }
            } else {
                //三带二
                Map<Integer, List<Poker>> pokerMap = getPokerMapByValue(cardsLaiZiNot);

                Set<Integer> pokerSet = CollectUtil.getSet(cardsLaiZiNot, Poker::getValue);
                Set<Integer> pokerSet_king = CollectUtil.getSet(king, Poker::getValue);
                // A full house must show exactly two distinct values, counting non-laizi cards and
                // kings together. Laizi cards do not count as a value here.
                if ((pokerSet.size() + pokerSet_king.size()) != 2) {
                    //到这里，3带2，必须只有两种牌
                    return cardType;
                }
                //判断是否能凑成三张
                boolean isSandaier = false;

                int maxvalue = -1;
                for (List<Poker> pokers : pokerMap.values()) {
                    // With exactly two values in five cards, a group larger than three leaves no
                    // room for a pair, so no full house is possible.
                    if (pokers.size() > 3) {
                        break;
                    }

                    // A value group counts as the triple if it has three natural cards, or if the
                    // laizi fill it to three. When both groups qualify, the higher value wins. For
                    // example, two 5s, two 9s and one laizi take their weight from 9.
                    if (pokers.size() != 3 && (pokers.size() + sizeLaiZi) != 3) {
                        continue;
                    }
                    Integer value = pokers.get(0).getValue();
                    if (maxvalue < value) {
                        maxvalue = value;
                    }
                    isSandaier = true;


                }
                if (isSandaier) {
                    cardType.setType(5);
                    cardType.setWeight(getPokerDaXiao(maxvalue, laiziValue));
                }

                return cardType;

            }

        } else if (sizeCards == 6) {
            // Some six-card hands can form either shape, so this flag picks which check runs
            // first. Null or false checks the steel plate first.
            if (null != liandui && liandui) {


                List<Poker> lianDui = getLianDui(cardsLaiZiNot, sizeLaiZi);


                if (!lianDui.isEmpty()) {
                    //连对
                    cardType.setType(3);
                    cardType.setWeight(getPokerDaXiao(lianDui.get(lianDui.size() - 1), -1));
                } else {

                    List<Poker> gangban = getGangban(cardsLaiZiNot, sizeLaiZi);
                    if (!gangban.isEmpty()) {
                        //钢板
                        cardType.setType(6);
                        cardType.setWeight(getPokerDaXiao(gangban.get(gangban.size() - 1), -1));

                    }
                }


            } else {

                List<Poker> gangban = getGangban(cardsLaiZiNot, sizeLaiZi);
                if (!gangban.isEmpty()) {
                    //钢板
                    cardType.setType(6);
                    cardType.setWeight(getPokerDaXiao(gangban.get(gangban.size() - 1), -1));

                } else {


                    List<Poker> lianDui = getLianDui(cardsLaiZiNot, sizeLaiZi);


                    if (!lianDui.isEmpty()) {
                        //连对
                        cardType.setType(3);
                        cardType.setWeight(getPokerDaXiao(lianDui.get(lianDui.size() - 1), -1));
                    }

                }

            }

        }


        return cardType;
    }

    /**
     * 牌型
     */
    public static class CardType implements IPokerType {
        /**
         * 牌的类型
         */
        private Integer type;

        /**
         * 牌的权重，用于比较牌的大小
         */
        private Integer weight;

        public CardType() {
        }

        @Override
        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getWeight() {
            return weight;
        }

        public void setWeight(Integer weight) {
            this.weight = weight;
        }

        public CardType(Integer type, Integer weight) {
            this.type = type;
            this.weight = weight;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CardType cardType = (CardType) o;
            // Equality and hash use only type, so two CardTypes with different weights are equal.
            // The comparator in getBestSort relies on this when it builds type-only keys with
            // weight 0.
            return Objects.equals(type, cardType.type);
        }

        @Override
        public int hashCode() {
            return Objects.hash(type);
        }

        @Override
        public String toString() {
            return "牌型: " + CardTypeEnum.get(type).getDesc() + " 牌值: " + weight;
        }
    }


    public static class GuandanPokersWeight {
        private List<Poker> pokers;
        private List<GuandanPokers> guandanPokers;

        private Double weightCount;

        public List<Poker> getPokers() {
            return pokers;
        }

        public void setPokers(List<Poker> pokers) {
            this.pokers = pokers;
        }

        public List<GuandanPokers> getGuandanPokers() {
            return guandanPokers;
        }

        public void setGuandanPokers(List<GuandanPokers> guandanPokers) {
            this.guandanPokers = guandanPokers;
        }

        public Double getWeightCount() {
            return weightCount;
        }

        public void setWeightCount(Double weightCount) {
            this.weightCount = weightCount;
        }

        public GuandanPokersWeight(List<Poker> pokers, List<GuandanPokers> guandanPokers, Double weightCount) {
            this.pokers = pokers;
            this.guandanPokers = guandanPokers;
            this.weightCount = weightCount;
        }

        public GuandanPokersWeight() {
        }
    }

    public static class GuandanPokers implements IPokers {
        private List<Poker> pokers;
        private Double weight;
        private CardType cardType;

        public GuandanPokers() {
        }

        public GuandanPokers(List<Poker> pokers, Double weight, CardType cardType) {
            this.pokers = pokers;
            this.weight = weight;
            this.cardType = cardType;
        }

        @Override
        public List<Poker> getPokers() {
            return pokers;
        }

        public void setPokers(List<Poker> pokers) {
            this.pokers = pokers;
        }

        public Double getWeight() {
            return weight;
        }

        public void setWeight(Double weight) {
            this.weight = weight;
        }

        @Override
        public CardType getCardType() {
            return cardType;
        }

        public void setCardType(CardType cardType) {
            this.cardType = cardType;
        }
    }


    /**
     * 使用color和value确定一张牌
     *
     * @param poker 牌
     * @return hash结果
     */
    public static int hashCode(Poker poker) {
        return Objects.hash(poker.getColor(), poker.getValue());
    }

    /**
     * 计算多组牌的hash，与顺序无关
     *
     * @return hash结果
     */

    public static int hashCode2(List<List<Poker>> pokersList) {
        List<Integer> arr = new ArrayList<>(pokersList.size());

        for (int i = 0; i < pokersList.size(); i++) {
            arr.add(hashCode(pokersList.get(i)));
        }

        // Sorting the member hashes makes the result independent of group order.
        arr.sort(Integer::compareTo);

        return arr.hashCode();
    }

    /**
     * 按key和对应的牌计算map的hash，与顺序无关
     *
     * @return hash结果
     */

    public static int hashCode(Map<Integer, List<Poker>> pokerMap) {
        List<Integer> arr = new ArrayList<>(pokerMap.size());
        for (Integer integer : pokerMap.keySet()) {
            arr.add(Objects.hash(integer, hashCode(pokerMap.get(integer))));
        }
        arr.sort(Integer::compareTo);
        return arr.hashCode();
    }

    /**
     * 使用color和value计算一组牌的hash，与顺序无关
     *
     * @return hash结果
     */

    public static int hashCode(List<Poker> pokers) {
        List<Integer> arr = new ArrayList<>(pokers.size());

        for (int i = 0; i < pokers.size(); i++) {
            arr.add(hashCode(pokers.get(i)));
        }

        arr.sort(Integer::compareTo);

        return arr.hashCode();
    }

    /**
     * 只使用value计算多组牌的hash，与顺序无关
     */

    public static int hashCode2_value(List<List<Poker>> pokersList) {
        List<Integer> arr = new ArrayList<>(pokersList.size());

        for (int i = 0; i < pokersList.size(); i++) {
            arr.add(hashCode_value(pokersList.get(i)));
        }

        arr.sort(Integer::compareTo);

        return arr.hashCode();
    }

    /**
     * 只使用value计算map的hash，与顺序无关
     */

    public static int hashCode_value(Map<Integer, List<Poker>> pokerMap) {
        List<Integer> arr = new ArrayList<>(pokerMap.size());
        for (Integer integer : pokerMap.keySet()) {
            arr.add(Objects.hash(integer, hashCode_value(pokerMap.get(integer))));
        }
        arr.sort(Integer::compareTo);
        return arr.hashCode();
    }


    /**
     * 只使用value计算一组牌的hash，与顺序无关
     */


    public static int hashCode_value(List<Poker> pokers) {
        // Colour is ignored here, so groups with the same values in different suits hash alike.
        List<Integer> arr = CollectUtil.getArr(pokers, Poker::getValue);
        arr.sort(Integer::compareTo);
        return arr.hashCode();
    }

    /**
     * 获取排序的牌组合，先把一个三张和一个对子合并为三带二，再按权重排序
     */
    public static List<GuandanPokers> getBestSort(List<GuandanPokers> bestCards, int laiziValue) {

        List<GuandanPokers> allOutCardsArr = new ArrayList<>();


        List<GuandanPokers> sangetouArr = new ArrayList<>();
        List<GuandanPokers> duiziArr = new ArrayList<>();

        for (GuandanPokers guandanPokers : bestCards) {
            CardType cardType = guandanPokers.getCardType();

            Integer type = cardType.getType();

            if (type.equals(2)) {
                duiziArr.add(guandanPokers);

            } else if (type.equals(4)) {
                sangetouArr.add(guandanPokers);
            } else {
                allOutCardsArr.add(guandanPokers);
            }

        }

        // Only the first triple and the first pair in input order are merged. Any other triples
        // and pairs stay separate, and the merged group reuses the triple's weight.
        if (!sangetouArr.isEmpty() && !duiziArr.isEmpty()) {
            //尝试将三张和对子合并为三代二
            GuandanPokers sangetou = sangetouArr.remove(0);
            GuandanPokers duizi = duiziArr.remove(0);


            // The merged group is built from copies, so the original entries keep their own lists.
            GuandanPokers sandaier = new GuandanPokers(new ArrayList<>(), 0.0, new CardType(5, sangetou.getCardType().getWeight()));
            sandaier.getPokers().addAll(copy(sangetou.getPokers()));
            sandaier.getPokers().addAll(copy(duizi.getPokers()));
            allOutCardsArr.add(sandaier);
        }

        allOutCardsArr.addAll(sangetouArr);
        allOutCardsArr.addAll(duiziArr);


        // The ordering runs by weight first. On a tie it compares how many combinations of each
        // type typeCard2 finds in bestCards, then the type code, then puts the one with fewer
        // laizi first. typeCard2 sees the original triples and pairs, not the merged full house.
        allOutCardsArr.sort((o1, o2) -> {

            Integer weight1 = o1.getCardType().getWeight();
            Integer weight2 = o2.getCardType().getWeight();
            if (weight1.equals(weight2)) {//如果权重相等，判断类型

                CardType cardType1 = new CardType(o1.getCardType().getType(), 0);
                CardType cardType2 = new CardType(o2.getCardType().getType(), 0);


                List<List<Poker>> tyoeCards1 = GuandanUtil.typeCard2(cardType1, bestCards, laiziValue);
                List<List<Poker>> tyoeCards2 = GuandanUtil.typeCard2(cardType2, bestCards, laiziValue);


                if (tyoeCards1.size() == tyoeCards2.size()) {//如果数量相等


                    Integer type1 = o1.getCardType().getType();
                    Integer type2 = o2.getCardType().getType();

                    if (type1.equals(type2)) {

                        List<Poker> laiziCount1 = GuandanUtil.getLaiZiOrNot(o1.getPokers(), laiziValue).get(1);
                        List<Poker> laiziCount2 = GuandanUtil.getLaiZiOrNot(o2.getPokers(), laiziValue).get(1);

                        return Integer.compare(laiziCount1.size(), laiziCount2.size());//癞子数量少的排序在前面
                    }


                    return Integer.compare(type1, type2);

                }

                return Integer.compare(tyoeCards1.size(), tyoeCards2.size());


            }

            return Integer.compare(weight1, weight2);

        });


        return allOutCardsArr;
    }


    /**
     * List集合的元素去重复全排列算法
     *
     * @return 全排列List集合
     */
    public static List<String[]> permutationNoRepeat(List list) {
        if (null == list || list.isEmpty()) {
            return new ArrayList<>();
        }
        int length = list.size();
        List<String> stringslist = (List<String>) list.stream().map(String::valueOf).collect(Collectors.toList());
        //对集合中的数字加个逗号隔
        for (int a = 0; a < stringslist.size(); a++) {
            // The trailing comma delimits each element, so a check for ",1," does not match inside
            // ",11,".
            stringslist.set(a, stringslist.get(a) + ",");
        }
        // distinct keeps repeated values from starting duplicate permutations.
        Stream<String> stream = stringslist.stream().distinct();
        for (int n = 1; n < length; n++) {
            //前面补逗号，按整个元素判断是否已使用
            stream = stream.flatMap(i -> stringslist.stream().filter(j -> !("," + i).contains("," + j)).map(i::concat));
        }
        List<String[]> resultList = new ArrayList<>();
        List<String> collect = stream.collect(Collectors.toList());
        for (String c : collect) {
            // Splitting on commas drops the trailing empty piece, leaving one entry per element.
            String[] split = c.split(",");
            resultList.add(split);
        }
        return resultList;
    }


    /**
     * 快速复制一张扑克牌
     */
    public static Poker copy(Poker poker) {
        // The copy is a new Poker with the same colour, value and number, so changes to the copy
        // do not reach the source card.
        return new Poker(poker.getColor(), poker.getValue(), poker.getNumber());
    }

    /**
     * 快速复制list集合
     */

    public static List<Poker> copy(Collection<? extends Poker> pokers) {
        List<Poker> copy = new ArrayList<>(pokers.size());
        for (Poker poker : pokers) {
            copy.add(copy(poker));
        }
        return copy;
    }

    /**
     * 快速复制list<list>集合
     */

    public static List<List<Poker>> copy2(Collection<? extends Collection<? extends Poker>> pokersList) {
        List<List<Poker>> copy = new ArrayList<>(pokersList.size());
        for (Collection<? extends Poker> pokers : pokersList) {
            copy.add(copy(pokers));
        }
        return copy;
    }


}
