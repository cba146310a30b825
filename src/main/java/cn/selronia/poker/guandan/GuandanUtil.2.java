package cn.selronia.poker.guandan;

import cn.selronia.common.IFunction;
import cn.selronia.poker.IPokerType;
import cn.selronia.poker.IPokers;
import cn.selronia.poker.Poker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public class GuandanUtil {

    /**
     * Type codes tried by arrangePoker; it enumerates every order of the types that can be formed,
     * so this order only sets the probe order.
     */
    public static final List<Integer> arrlist = Arrays.asList(7, 8, 6, 4, 2, 3, 9);

    private static final ArrayList defaultList;

    /**
     * 牌型
     */
    public static class CardType implements IPokerType {

        private Integer type;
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

    public static class GuandanPokersWeight {

        private List<Poker> pokers;
        private List<GuandanPokers> guandanPokers;
        /**
         * Sum of the weights of the groups in guandanPokers.
         */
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

    /**
     * 理牌
     *
     * @param cardss       传入的牌
     * @param laiziValue   赖子值
     * @param arrlist      排序类型
     * @param sortByWeight true取总权重最大的方案, false取组数最少的方案
     */
    public static GuandanPokersWeight arrangePoker(List<Poker> cardss, int laiziValue, List<Integer> arrlist, boolean sortByWeight) {
        // Groups are removed from this working list; the result keeps the list exactly as passed
        // in.
        List<Poker> cards = copy(cardss);
        GuandanPokersWeight result = new GuandanPokersWeight();
        result.setPokers(cardss);
        result.setWeightCount(0d);
        result.setGuandanPokers(new ArrayList<>());
        // 王炸
        List<List<Poker>> bomKing = getBomKing(cards);
        // 有王炸
        if (!bomKing.isEmpty()) {
            for (List<Poker> pokers : bomKing) {
                GuandanPokers guandanPokers = new GuandanPokers();
                guandanPokers.setPokers(pokers);
                // King bomb is type 10 with weight 1000, which getPokerWeight scores as 2.155 +
                // 2.5 = 4.655.
                CardType cardType = new CardType(10, 1000);
                guandanPokers.setWeight(getPokerWeight(cardType, pokers));
                guandanPokers.setCardType(cardType);
                result.getGuandanPokers().add(guandanPokers);
                result.setWeightCount(result.getWeightCount() + guandanPokers.getWeight());
                // Removal matches cards by number, so the same card cannot land in two groups.
                deletePoker(cards, pokers, Poker::getNumber);
            }
        }

        // Each type is probed independently on the full remaining hand; only types that yield at
        // least one group take part in the search.
        List<Integer> myArrlist = new ArrayList<>();
        for (Integer type : arrlist) {
            switch (type) {
                case 3:/* 双对 */ {
                    List<List<Poker>> duizilist = optimalBoubleLine(cards, laiziValue);
                    if (!duizilist.isEmpty()) {
                        myArrlist.add(type);
                    }
                }
                break;
                case 2:/* 对子 */ {
                    List<List<Poker>> duizilist = mergeSame(cards, 2, true, true);
                    if (duizilist.size() > 0) {
                        myArrlist.add(type);
                    }
                }
                break;
                case 7:/* 顺子 */ {
                    List<List<Poker>> shunziList = optimalSingleLine(cards, laiziValue);
                    if (!shunziList.isEmpty()) {
                        myArrlist.add(type);
                    }
                }
                break;
                case 8:/* 同花顺 */ {
                    List<List<Poker>> shunziList_sameColor = optimalSingleSameColor(cards, laiziValue);
                    if (!shunziList_sameColor.isEmpty()) {
                        myArrlist.add(type);
                    }
                }
                break;
                case 6:/* 钢板 */ {
                    List<List<Poker>> sangetoulist1 = optimalGangban(cards, laiziValue);
                    if (!sangetoulist1.isEmpty()) {
                        myArrlist.add(type);
                    }
                }
                break;
                case 9:/* 炸弹 */ {
                    List<List<Poker>> zhadanlist = optimalBomb(cards, laiziValue);
                    if (!zhadanlist.isEmpty()) {
                        myArrlist.add(type);
                    }
                }
                break;
                case 4:/* 三个头 */ {
                    List<List<Poker>> sangetoulist2 = mergeSame(cards, 3, true, true);
                    if (sangetoulist2.size() > 0) {
                        myArrlist.add(type);
                    }
                }
                break;
                default:
                    System.err.println("未知类型" + type);
            }
        }
        // 有赖子，去除对和三个头
        if (hasLaizi(cards, laiziValue)) {
            // 去除对子去除三个头
            myArrlist.remove((Integer) 4);
            myArrlist.remove((Integer) 2);
        }
        // Nothing special can be formed, so the whole hand is grouped by mergeSame and no search
        // runs.
        if (myArrlist.isEmpty()) {
            List<List<Poker>> pokersList = mergeSame(cards, null, false, false);
            GuandanPokersWeight guandanPokersWeight = new GuandanPokersWeight();
            List<GuandanPokers> guandanPokers = new ArrayList<>();
            double weightCount = 0;
            for (List<Poker> pokers : pokersList) {
                CardType cardType = cardType(pokers, laiziValue, null);
                double pokerWeight = getPokerWeight(cardType, pokers);
                weightCount += pokerWeight;
                GuandanPokers guandanPokers1 = new GuandanPokers();
                guandanPokers1.setCardType(cardType);
                guandanPokers1.setPokers(pokers);
                guandanPokers1.setWeight(pokerWeight);
                guandanPokers.add(guandanPokers1);
            }
            guandanPokersWeight.setWeightCount(weightCount);
            guandanPokersWeight.setGuandanPokers(guandanPokers);
            result.getGuandanPokers().addAll(guandanPokersWeight.getGuandanPokers());
            result.setWeightCount(result.getWeightCount() + guandanPokersWeight.getWeightCount());
            return result;
        }

        List<List<List<Poker>>> arrangeFinal = new ArrayList<>();
        Map<Integer, List<List<Poker>>> bbb = new HashMap<>();
        // One pass per ordering; with all 7 types possible this is 5040 passes.
        List<String[]> permutation = permutationNoRepeat(myArrlist);
        for (String[] permuta : permutation) {
            List<List<Poker>> sb = new ArrayList<>();
            // 牌的copy
            List<Poker> cards_copy = copy(cards);
            for (String types : permuta) {
                int type = Integer.parseInt(types);
                switch (type) {
                    case 3: {
                        // 连对
                        List<List<Poker>> lianduis = optimalBoubleLine(cards_copy, laiziValue);
                        if (lianduis.size() > 0) {
                            sb.addAll(lianduis);
                            deletePoker(cards_copy, mergeTogher(lianduis), Poker::getNumber);
                        }
                    }
                    break;
                    case 2: {
                        // 对子
                        List<List<Poker>> duiziList1 = mergeSame(cards_copy, 2, false, false);
                        if (duiziList1.size() > 0) {
                            sb.addAll(duiziList1);
                            deletePoker(cards_copy, mergeTogher(duiziList1), Poker::getNumber);
                        }
                    }
                    break;
                    case 4: {
                        List<List<Poker>> sangetouList = mergeSame(cards_copy, 3, true, false);
                        if (sangetouList.size() > 0) {
                            sb.addAll(sangetouList);
                            deletePoker(cards_copy, mergeTogher(sangetouList), Poker::getNumber);
                        }
                    }
                    break;
                    case 6: {
                        // 钢板
                        List<List<Poker>> gangbans = optimalGangban(cards_copy, laiziValue);
                        if (gangbans.size() > 0) {
                            sb.addAll(gangbans);
                            try {
                                deletePoker(cards_copy, mergeTogher(gangbans), Poker::getNumber);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                    case 7: {
                        List<List<Poker>> shunziList = optimalSingleLine(cards_copy, laiziValue);
                        if (shunziList.size() > 0) {
                            sb.addAll(shunziList);
                            deletePoker(cards_copy, mergeTogher(shunziList), Poker::getNumber);
                        }
                    }
                    break;
                    case 8: {
                        List<List<Poker>> shunziList_sameColor = optimalSingleSameColor(cards_copy, laiziValue);
                        if (shunziList_sameColor.size() > 0) {
                            sb.addAll(shunziList_sameColor);
                            deletePoker(cards_copy, mergeTogher(shunziList_sameColor), Poker::getNumber);
                        }
                    }
                    break;
                    case 9: {
                        List<List<Poker>> zhadanList = optimalBomb(cards_copy, laiziValue);
                        if (zhadanList.size() > 0) {
                            sb.addAll(zhadanList);
                            deletePoker(cards_copy, mergeTogher(zhadanList), Poker::getNumber);
                        }
                    }
                    break;
                    default:
                        System.err.println("未知类型" + type);
                }
            }
            if (sb.size() > 0) {
                // Plans with equal hashCode2 are treated as the same plan and kept once.
                int hash = hashCode2(sb);
                if (!bbb.containsKey(hash)) {
                    bbb.put(hash, sb);
                    arrangeFinal.add(sb);
                }
            }
        }
        // Cards no chosen type claimed are grouped by mergeSame and appended to the plan.
        for (List<List<Poker>> pokesList : arrangeFinal) {
            List<Poker> pokerList = mergeTogher(pokesList);
            // 牌的copy
            List<Poker> cards_copy = copy(cards);
            deletePoker(cards_copy, pokerList, Poker::getNumber);
            List<List<Poker>> othersPokers = mergeSame(cards_copy, null, false, false);
            pokesList.addAll(othersPokers);
        }

        List<GuandanPokersWeight> guandanPokersWeights = new ArrayList<>();
        for (List<List<Poker>> pokersList : arrangeFinal) {
            GuandanPokersWeight guandanPokersWeight = new GuandanPokersWeight();
            List<GuandanPokers> guandanPokers = new ArrayList<>();
            double weightCount = 0;
            for (List<Poker> pokers : pokersList) {
                CardType cardType = cardType(pokers, laiziValue, null);
                double pokerWeight = getPokerWeight(cardType, pokers);
                weightCount += pokerWeight;
                GuandanPokers guandanPokers1 = new GuandanPokers();
                guandanPokers1.setCardType(cardType);
                guandanPokers1.setPokers(pokers);
                guandanPokers1.setWeight(pokerWeight);
                guandanPokers.add(guandanPokers1);
            }
            guandanPokersWeight.setWeightCount(weightCount);
            guandanPokersWeight.setGuandanPokers(guandanPokers);
            guandanPokersWeights.add(guandanPokersWeight);
        }
        if (sortByWeight) {
            // Ascending sort, so the last element has the largest total weight.
            guandanPokersWeights.sort(Comparator.comparingDouble(GuandanPokersWeight::getWeightCount));
        } else {
            // Sorted by group count, largest first, so the last element has the fewest groups;
            // List.sort is stable, so ties keep their search order.
            guandanPokersWeights.sort((first, second) -> Integer.compare(second.getGuandanPokers().size(), first.getGuandanPokers().size()));
        }
        GuandanPokersWeight guandanPokersWeight = guandanPokersWeights.get(guandanPokersWeights.size() - 1);
        result.getGuandanPokers().addAll(guandanPokersWeight.getGuandanPokers());
        result.setWeightCount(result.getWeightCount() + guandanPokersWeight.getWeightCount());
        return result;
    }

    /**
     * 最优炸弹方案
     */
    public static List<List<Poker>> optimalBomb(List<Poker> cards, int laiziValue) {
        //去王
        List<Poker> cards_copy = copy(cards);
        // Jokers are dropped by color before bombs are searched.
        for (int i = cards_copy.size() - 1; i >= 0; i--) {
            Poker poker = cards_copy.get(i);
            if (poker.getColor().equals(Poker.Color.KING.getType())) {
                cards_copy.remove(i);
            }
        }
        List<List<Poker>> result = new ArrayList<>();
        // Fewer than 4 non-joker cards cannot form a bomb.
        if (cards_copy.size() < 4) {
            return result;
        }
        //分赖子和非赖子
        Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(cards_copy, laiziValue);
        // 非赖子
        List<Poker> laiZiNot = laiZiOrNot.getOrDefault(2, new ArrayList<>());
        // 赖子
        List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

        // Candidate hands built from the non-wild cards and the wild-card count; duplicates are
        // filtered through hashcodes below.
        List<List<Poker>> cardsList = laizicomb(laiZiNot, laiziValue, laiZi.size(), true);
        Set<Integer> hashcodes = new HashSet<>();
        List<Map<Integer, List<Poker>>> groups = new ArrayList<>();
        for (List<Poker> pokers1 : cardsList) {
            if (pokers1.size() < 4) {
                continue;
            }
            // key 牌值 value 牌
            Map<Integer, List<Poker>> dd = getPokerMapByValue(pokers1);
            ArrayList<Integer> values = new ArrayList<>(dd.keySet());
            for (int i = values.size() - 1; i >= 0; i--) {
                Integer value = values.get(i);
                //去掉小于四个的牌
                if (dd.getOrDefault(value, defaultList).size() < 4) {
                    dd.remove(value);
                }
            }
            //去掉小王，大王
            dd.remove(100);
            dd.remove(99);
            adddd_value(groups, dd, hashcodes);
        }
        result = optimalBomb(groups);
        //赖子补全
        laizibuquan2(result, laiZi);
        // Wild cards were spent on these bombs, so the search repeats on what is left. Each round
        // removes the cards it used.
        if (!result.isEmpty() && laiZi.size() > 0) {
            deletePoker(cards_copy, mergeTogher(result), Poker::getNumber);
            List<List<Poker>> lists = optimalBomb(cards_copy, laiziValue);
            if (!lists.isEmpty()) {
                result.addAll(lists);
            }
        }
        return result;
    }

    /**
     * Picks the candidate with the most bombs. Among those it takes the highest sum of the last
     * card's value per bomb, and ties keep the first one found.
     */
    public static List<List<Poker>> optimalBomb(List<Map<Integer, List<Poker>>> maps) {
        List<List<Poker>> result = new ArrayList<>();
        Map<Integer, List<List<List<Poker>>>> commmm = new HashMap<>();
        Set<Integer> hashcodes = new HashSet<>();
        for (Map<Integer, List<Poker>> duiziMap : maps) {
            List<List<Poker>> group = new ArrayList<>();
            for (List<Poker> pokers : duiziMap.values()) {
                //不足四张不算炸弹
                if (pokers.size() < 4) {
                    continue;
                }
                group.add(pokers);
            }
            if (!group.isEmpty()) {
                // Candidates with equal hashCode2_value are skipped as duplicates.
                int hashCode = hashCode2_value(group);
                if (hashcodes.contains(hashCode)) {
                    continue;
                }
                hashcodes.add(hashCode);
                //有相同数量炸弹，都存着
                List<List<List<Poker>>> orDefault = commmm.getOrDefault(group.size(), new ArrayList<>());
                orDefault.add(group);
                commmm.put(group.size(), orDefault);
            }
        }
        Optional<Integer> max = commmm.keySet().stream().max(Integer::compareTo);
        if (max.isPresent()) {
            List<List<List<Poker>>> lists = commmm.get(max.get());
            // Starts at -1 so the first candidate wins whenever its value sum is non-negative.
            int maxweight = -1;
            for (List<List<Poker>> list : lists) {
                int weight = 0;
                for (List<Poker> pokers : list) {
                    weight += pokers.get(pokers.size() - 1).getValue();
                }
                if (weight > maxweight) {
                    maxweight = weight;
                    result = list;
                }
            }
        }
        return result;
    }

    /**
     * Returns base + extra. Unknown types print a message and score 0.
     */
    public static double getPokerWeight(CardType cardType, List<Poker> pokers) {
        double weightBase = 0, weightExtra = 0;
        switch (cardType.getType()) {
            // Single with weight 10: -1.5 + 10/25 = -1.1. Value 99 gives -0.4, value 100 gives
            // -0.25.
            case 1:/* 乌章 */
                weightBase = -1.5;
                if (pokers.get(0).getValue().equals(99)) {
                    weightExtra = (double) 1 + 0.1;
                } else if (pokers.get(0).getValue().equals(100)) {
                    weightExtra = (double) 1 + 0.25;
                } else if (pokers.get(0).getValue().equals(Poker.Color.HONGTAO.getType())) {
                    weightExtra = 0;
                } else {
                    weightExtra = (double) cardType.getWeight() / 25;
                }
                break;
            case 2:/* 对子 */
                // Pair with weight 14: -0.125 + 14/21.75 ≈ 0.519.
                weightBase = -(double) 0.25 / 2;
                if (pokers.get(0).getValue().equals(99)) {
                    weightExtra = (double) 1 + 0.1;
                } else if (pokers.get(0).getValue().equals(100)) {
                    weightExtra = (double) 1 + 0.25;
                } else {
                    weightExtra = (double) cardType.getWeight() / 21.75;
                }
                break;
            case 3: {
                /* 双连对 按 类型加value */
                weightBase = ((double) 1.2 / 8) * pokers.size() / 2;
                for (int index = 0; index < pokers.size() / 2; index++) {
                    weightExtra += (double) (cardType.getWeight() - index) / 20;
                }
                break;
            }
            case 4: /* 三个头 */
                // Triple with weight 10: 0.575 + 0.5 = 1.075.
                weightBase = (double) 1.15 / 2;
                weightExtra = (double) cardType.getWeight() / 20;
                break;
            case 5:/* 葫芦 */
                weightBase = (double) 1.35 / 2;
                weightExtra = (double) cardType.getWeight() / 20;
                break;
            case 6:/* 钢板 */
                // Steel plate, 6 cards with weight 8: base 0.625 * 2 = 1.25, extra (8 + 7)/20 =
                // 0.75, total 2.0.
                weightBase = ((double) 1.25 / 2) * pokers.size() / 3;
                for (int index = 0; index < pokers.size() / 3; index++) {
                    weightExtra += (double) (cardType.getWeight() - index) / 20;
                }
                break;
            case 7:/* 顺子 */
                // Straight with weight 10: 1.475 + 0.5 = 1.975.
                weightBase = (double) 2.95 / 2;
                weightExtra = (double) cardType.getWeight() / 20;
                break;
            case 8:/* 同花顺 */
                // Straight flush with weight 10: 2.155 + 1.38875 + 0.005 = 3.54875, so rank barely
                // moves it.
                weightBase = (double) 4.31 / 2;
                weightExtra = 1.38875 + ((double) cardType.getWeight() / 100) / 20;
                break;
            case 9: {
                /* 炸弹 */
                weightBase = (double) 4.31 / 2;
                weightExtra = (double) pokers.size() / 4 + ((double) cardType.getWeight() / 100) / 20;
                break;
            }
            case 10:/* 王炸 */
                weightBase = (double) 4.31 / 2;
                weightExtra = (double) cardType.getWeight() / 1000 * 2.5;
                break;
            default:
                System.err.println("未知牌型" + cardType.getType());
        }
        return weightBase + weightExtra;
    }

    /**
     * 最优钢板的方案
     */
    private static List<List<Poker>> optimalGangban(List<Poker> cards, int laiziValue) {
        List<Poker> cards_copy = copy(cards);
        List<List<Poker>> result = new ArrayList<>();
        // A steel plate needs two triples, so fewer than 6 cards cannot form one.
        if (cards_copy.size() < 6) {
            return result;
        }
        //分赖子和非赖子
        Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(cards_copy, laiziValue);
        // 非赖子
        List<Poker> laiZiNot = laiZiOrNot.getOrDefault(2, new ArrayList<>());
        // 赖子
        List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

        // Same candidate building as for bombs, but without the extra flag passed there.
        List<List<Poker>> cardsList = laizicomb(laiZiNot, laiziValue, laiZi.size());

        Set<Integer> hashcodes = new HashSet<>();
        List<Map<Integer, List<Poker>>> groups = new ArrayList<>();
        for (List<Poker> pokers1 : cardsList) {
            if (pokers1.size() < 6) {
                continue;
            }
            // key 牌值 value 牌
            Map<Integer, List<Poker>> dd = getPokerMapByValue(pokers1);
            ArrayList<Integer> values = new ArrayList<>(dd.keySet());
            for (int i = values.size() - 1; i >= 0; i--) {
                Integer value = values.get(i);
                //去掉小于三个的牌
                if (dd.getOrDefault(value, defaultList).size() < 3) {
                    dd.remove(value);
                }
            }
            //去掉小王，大王
            dd.remove(100);
            dd.remove(99);
            // At least two distinct values with three or more cards are needed for a steel plate.
            if (dd.size() < 2) {
                continue;
            }
            adddd_value(groups, dd, hashcodes);
            //如果有A
            if (dd.containsKey(1)) {
                // The lists are copied so the A-as-14 variant shares no lists with dd, which was
                // already stored.
                HashMap<Integer, List<Poker>> replaced = new LinkedHashMap<>(dd);
                replaced.replaceAll((integer, pokers) -> copy(pokers));
                // 将A变成14
                replaced.put(14, replaced.remove(1));
                adddd_value(groups, replaced, hashcodes);
            }
        }
        result = optimalGangban(groups);
        //赖子补全
        laizibuquan2(result, laiZi);
        // As with bombs, leftover cards are searched again once wild cards have been used.
        if (!result.isEmpty() && laiZi.size() > 0) {
            deletePoker(cards_copy, mergeTogher(result), Poker::getNumber);
            List<List<Poker>> lists = optimalGangban(cards_copy, laiziValue);
            if (!lists.isEmpty()) {
                result.addAll(lists);
            }
        }
        return result;
    }

}
