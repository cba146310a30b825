package cn.selronia.poker.guandan;

import cn.selronia.common.IFunction;
import cn.selronia.poker.Poker;
import cn.selronia.utils.CollectUtil;
import cn.selronia.utils.MathUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GuandanUtil {
    private static final ArrayList defaultList;

    /**
     * 连对的一种拆法：连对个数、剩余单张数、剩余对子数、权重
     */
    private static class OptimalCards {
        int size = 0;
        int oneCount = 0;
        int twoCount = 0;
        double weight = 0.0;
        /**
         * Each entry is one six-card run; size mirrors the list's length.
         */
        List<List<Poker>> pokersList = new ArrayList<>();

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getOneCount() {
            return oneCount;
        }

        public void setOneCount(int oneCount) {
            this.oneCount = oneCount;
        }

        public int getTwoCount() {
            return twoCount;
        }

        public void setTwoCount(int twoCount) {
            this.twoCount = twoCount;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public List<List<Poker>> getPokersList() {
            return pokersList;
        }

        public void setPokersList(List<List<Poker>> pokersList) {
            this.pokersList = pokersList;
        }
    }

    /**
     * 尽量用同花色的牌替换组合中的牌，不够时用癞子补
     */
    private static void optimalSameColor(List<List<Poker>> cardsList, List<Poker> cards, int laiziValue) {
        List<Poker> cards_copy = copy(cards);
        Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(cards_copy, laiziValue);
        List<Poker> laiZiNot = laiZiOrNot.getOrDefault(2, new ArrayList<>());
        List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
        // 癞子已代替的值，-1 表示未使用的癞子
        List<Integer> laiziValues = new ArrayList<>();
        for (List<Poker> pokers : cardsList) {
            for (Poker poker : pokers) {
                if (null == poker.getNumber()) {
                    laiziValues.add(poker.getValue());
                }
            }
        }
        // Pads with -1 so every wildcard not yet standing for a value counts as a free slot. When
        // placeholders already outnumber wildcards, nothing is added.
        for (int i = 0; i < laiZi.size() - laiziValues.size(); i++) {
            laiziValues.add(-1);
        }
        Map<Integer, Map<Integer, List<Poker>>> colorAndValuesMap = getColorAndValuesMap(laiZiNot);
        // Sorts ascending by how many cards the best single suit can supply. The loop below walks
        // from the end, so the groups one suit covers best claim suited cards first.
        cardsList.sort((o1, o2) -> {
            MaxColorAndSize sizeByColorAndValuesMap1 = getMaxColorAndSizeByColorAndValuesMap(o1, colorAndValuesMap);
            MaxColorAndSize sizeByColorAndValuesMap2 = getMaxColorAndSizeByColorAndValuesMap(o2, colorAndValuesMap);
            return Integer.compare(sizeByColorAndValuesMap1.getSizeMax(), sizeByColorAndValuesMap2.getSizeMax());
        });
        List<Integer> setIndex = new ArrayList<>();
        for (int i = cardsList.size() - 1; i >= 0; i--) {
            List<Poker> pokers = cardsList.get(i);
            Set<Integer> values = CollectUtil.getSet(pokers, Poker::getValue);
            boolean has = false;
            List<Poker> shunzi = new ArrayList<>();
            for (Integer color_ : colorAndValuesMap.keySet()) {
                Map<Integer, List<Poker>> value = colorAndValuesMap.get(color_);
                HashSet<Integer> values_copy = new HashSet<>(values);
                values_copy.removeAll(value.keySet());
                if (!values_copy.isEmpty()) {
                    boolean ex = true;
                    // Each value this suit lacks needs its own wildcard slot. A suit lacking more
                    // values than there are slots is skipped.
                    if (values_copy.size() > laiziValues.size()) {
                        continue;
                    }
                    ArrayList<Integer> laiziValues_copy = new ArrayList<>(laiziValues);
                    for (Integer value_ : values_copy) {
                        if (laiziValues_copy.contains(value_)) {
                            // value_ is an Integer, so this removes by element. A wildcard already
                            // standing for this value covers it before any free slot is used.
                            laiziValues_copy.remove(value_);
                            continue;
                        }
                        if (!laiziValues_copy.contains(-1)) {
                            ex = false;
                            break;
                        }
                        // Integer.valueOf makes List.remove drop the element -1. A plain int -1
                        // would be read as an index and throw.
                        laiziValues_copy.remove(Integer.valueOf(-1));
                    }
                    if (!ex) {
                        continue;
                    }
                    values_copy.clear();
                }
                for (Integer value_ : values) {
                    List<Poker> pokers1 = value.get(value_);
                    if (null != pokers1 && !pokers1.isEmpty()) {
                        // The card leaves the suit's list so no later group can use it again. A
                        // value left with no cards is removed from the map.
                        shunzi.add(copy(pokers1.remove(0)));
                        value.put(value_, pokers1);
                        if (pokers1.isEmpty()) {
                            value.remove(value_);
                        }
                        continue;
                    }
                    shunzi.add(laiZi.remove(0));
                    // value_ is an Integer, so this removes the element equal to it, not the entry
                    // at that index. False means no wildcard stood for this value yet, so a free
                    // -1 slot is spent instead.
                    boolean remove = laiziValues.remove(value_);
                    if (!remove) {
                        laiziValues.remove(Integer.valueOf(-1));
                    }
                }
                // Dropping an emptied suit keeps later groups from scanning it.
                if (value.isEmpty()) {
                    colorAndValuesMap.remove(color_);
                }
                has = true;
                break;
            }
            if (has) {
                cardsList.set(i, shunzi);
            } else {
                // Even with wildcards, no single suit could fill this group, so it is rebuilt in
                // the second pass. Indices are collected in descending order.
                setIndex.add(i);
            }
        }
        for (Integer index : setIndex) {
            List<Poker> pokers = cardsList.get(index);
            Set<Integer> values = CollectUtil.getSet(pokers, Poker::getValue);
            List<Poker> shunzi = new ArrayList<>();
            for (Map<Integer, List<Poker>> value : colorAndValuesMap.values()) {
                Set<Integer> values_ = new HashSet<>(value.keySet());
                for (Integer value_ : values) {
                    List<Poker> pokers1 = value.get(value_);
                    if (null != pokers1 && !pokers1.isEmpty()) {
                        shunzi.add(copy(pokers1.remove(0)));
                        value.put(value_, pokers1);
                        if (pokers1.isEmpty()) {
                            value.remove(value_);
                        }
                    }
                }
                // Values this suit had are treated as covered, whether or not a card was taken.
                // Once all are covered, the remaining suits are not visited.
                values.removeAll(values_);
                if (values.isEmpty()) {
                    break;
                }
            }
            // Any shortfall is filled from the front of laiZi. If too few wildcards remain, the
            // group is stored shorter than before.
            if (shunzi.size() != pokers.size()) {
                int needLaiziCount = pokers.size() - shunzi.size();
                if (needLaiziCount <= laiZi.size()) {
                    ArrayList<Poker> pokers3 = new ArrayList<>(laiZi.subList(0, needLaiziCount));
                    shunzi.addAll(pokers3);
                    laiZi.removeAll(pokers3);
                }
            }
            cardsList.set(index, shunzi);
        }
    }

    /**
     * Gathers up to size cards of this value across suits without removing them from the map. The
     * result is shorter when too few exist.
     */
    private static List<Poker> getRamdonValue(Map<Integer, Map<Integer, List<Poker>>> colorAndValuesMap, Integer value,
            Integer size) {
        List<Poker> result = new ArrayList<>();
        for (Map<Integer, List<Poker>> integerListMap : colorAndValuesMap.values()) {
            List<Poker> pokers = integerListMap.get(value);
            if (null != pokers && !pokers.isEmpty()) {
                ArrayList<Poker> pokers1 = new ArrayList<>(pokers.subList(0, Math.min(pokers.size(), size)));
                result.addAll(pokers1);
                size = size - pokers1.size();
            }
        }
        return result;
    }

    /**
     * Removes from the first map the cards listed in the second, by colour and value, pruning
     * emptied values and colours. The second map is only read.
     */
    private static void removeColorAndValuesMap(Map<Integer, Map<Integer, List<Poker>>> colorAndValuesMap,
            Map<Integer, Map<Integer, List<Poker>>> colorAndValuesMap2) {
        for (Integer color : colorAndValuesMap2.keySet()) {
            Map<Integer, List<Poker>> integerListMap = colorAndValuesMap.get(color);
            if (null == integerListMap) {
                continue;
            }
            Map<Integer, List<Poker>> integerListMap1 = colorAndValuesMap2.get(color);
            for (Integer value : integerListMap1.keySet()) {
                List<Poker> pokers = integerListMap.get(value);
                if (null != pokers && !pokers.isEmpty()) {
                    List<Poker> pokers1 = integerListMap1.get(value);
                    pokers.removeAll(pokers1);
                    if (pokers.isEmpty()) {
                        integerListMap.remove(value);
                    }
                }
            }
            if (integerListMap.isEmpty()) {
                colorAndValuesMap.remove(color);
            }
        }
    }

    /**
     * @return (花色, (点数, 牌))
     */
    private static Map<Integer, Map<Integer, List<Poker>>> getColorAndValuesMap(List<Poker> cards) {
        Map<Integer, Map<Integer, List<Poker>>> colorAndValuesMap = new HashMap<>();
        for (Poker poker : cards) {
            Integer pokerColor = poker.getColor();
            Integer pokerValue = poker.getValue();
            // getOrDefault does not store the default, so both levels are put back after adding.
            Map<Integer, List<Poker>> pokerValueMap = colorAndValuesMap.getOrDefault(pokerColor, new HashMap<>());
            List<Poker> pokersTemp1 = pokerValueMap.getOrDefault(pokerValue, new ArrayList<>());
            pokersTemp1.add(poker);
            pokerValueMap.put(pokerValue, pokersTemp1);
            colorAndValuesMap.put(pokerColor, pokerValueMap);
        }
        return colorAndValuesMap;
    }

    /**
     * 找出能覆盖这组牌最多张数的花色
     */
    private static MaxColorAndSize getMaxColorAndSizeByColorAndValuesMap(List<Poker> cards,
            Map<Integer, Map<Integer, List<Poker>>> colorAndValuesMap) {
        MaxColorAndSize maxColorAndSize = new MaxColorAndSize();
        Map<Integer, List<Poker>> pokerMapByValue = getPokerMapByValue(cards);
        Set<Integer> valuesTemp = pokerMapByValue.keySet();
        int sizeMax = 0;
        int colorMax = -1;
        Map<Integer, List<Poker>> pokersMap = null;
        for (Integer color : colorAndValuesMap.keySet()) {
            int size = 0;
            Map<Integer, List<Poker>> pokersTemp = new HashMap<>();
            Map<Integer, List<Poker>> valueTempMap = colorAndValuesMap.get(color);
            for (Integer valueTemp : valuesTemp) {
                List<Poker> colorPokers = valueTempMap.getOrDefault(valueTemp, new ArrayList<>());
                List<Poker> needPokers = pokerMapByValue.get(valueTemp);
                // A value counts only when this suit holds at least as many cards of it as the
                // group needs; partial cover adds nothing. For the group {5,5,6}, a suit with two
                // 5s and one 6 scores 3, and one with a single 5 and one 6 scores 1.
                if (colorPokers.size() < needPokers.size()) {
                    continue;
                }
                size += needPokers.size();
                pokersTemp.put(valueTemp, new ArrayList<>(colorPokers.subList(0, needPokers.size())));
            }
            // The test is strictly greater, so a tie keeps the suit seen first. If no suit covers
            // anything, colour stays -1, size 0 and the map null.
            if (size > sizeMax) {
                sizeMax = size;
                colorMax = color;
                pokersMap = pokersTemp;
            }
        }
        maxColorAndSize.setColor(colorMax);
        maxColorAndSize.setSizeMax(sizeMax);
        maxColorAndSize.setPokersMap(pokersMap);
        return maxColorAndSize;
    }

    /**
     * Result of the suit search; with no covering suit, colour is -1 and the map is null.
     */
    private static class MaxColorAndSize {
        private Integer color;
        private Integer sizeMax;
        private Map<Integer, List<Poker>> pokersMap;

        public Map<Integer, List<Poker>> getPokersMap() {
            return pokersMap;
        }

        public void setPokersMap(Map<Integer, List<Poker>> pokersMap) {
            this.pokersMap = pokersMap;
        }

        public Integer getColor() {
            return color;
        }

        public void setColor(Integer color) {
            this.color = color;
        }

        public Integer getSizeMax() {
            return sizeMax;
        }

        public void setSizeMax(Integer sizeMax) {
            this.sizeMax = sizeMax;
        }
    }

    private static Map<Integer, Map<Integer, List<Poker>>> getPokerColorAndValue(List<Poker> cards) {
        Map<Integer, Map<Integer, List<Poker>>> pokerColorAndValue = new HashMap<>();
        for (Poker card : cards) {
            Integer color = card.getColor();
            Integer value = card.getValue();
            Map<Integer, List<Poker>> valueMap = pokerColorAndValue.getOrDefault(color, new HashMap<>());
            List<Poker> pokers = valueMap.getOrDefault(value, new ArrayList<>());
            pokers.add(card);
            valueMap.put(value, pokers);
            pokerColorAndValue.put(color, valueMap);
        }
        return pokerColorAndValue;
    }

    /**
     * 用真实的癞子牌替换没有编号的占位牌
     */
    private static void laizibuquan1(List<Poker> cards, List<Poker> laiZis) {
        // Each placeholder, marked by a null number, takes its number, value and colour from the
        // front of laiZis, which shrinks by one per use. The card object is changed in place.
        if (laiZis.size() == 0) {
            return;
        }
        for (Poker card : cards) {
            if (null == card.getNumber()) {
                Poker laizi = laiZis.get(0);
                card.setNumber(laizi.getNumber());
                card.setValue(laizi.getValue());
                card.setColor(laizi.getColor());
                laiZis.remove(0);
            }
        }
    }

    /**
     * All groups share the same laiZis list, so earlier groups get the first wildcards.
     */
    private static void laizibuquan2(List<List<Poker>> cardsList, List<Poker> laiZis) {
        if (laiZis.size() == 0) {
            return;
        }
        for (List<Poker> pokers : cardsList) {
            laizibuquan1(pokers, laiZis);
        }
    }

    /**
     * 递归查找最优的连对拆法：剩余单张少优先，其次剩余对子少，再次连对多，最后权重大
     */
    private static OptimalCards optimalBoubleLine(Map<Integer, List<Poker>> listMap) {
        OptimalCards optimalCards = new OptimalCards();
        boolean firstAdd = false;
        // Runs are found by comparing neighbours in key iteration order, so the map must iterate
        // in ascending value order.
        List<Integer> values = new ArrayList<>(listMap.keySet());
        // Needs at least three values. With fewer, the result is an OptimalCards with size 0.
        for (int i = 0; i <= values.size() - 3; i++) {
            int i1 = i;
            int i2 = i + 1;
            int i3 = i + 2;
            Integer value1 = values.get(i1);
            Integer value2 = values.get(i2);
            Integer value3 = values.get(i3);
            boolean firstLinked = value1 + 1 == value2;
            boolean secondLinked = value2 + 1 == value3;
            if (firstLinked && secondLinked) {
                // Each start position removes pairs from its own map, so the next start position
                // still sees listMap unchanged.
                Map<Integer, List<Poker>> duiziMap = new LinkedHashMap<>(listMap);
                duiziMap.replaceAll((integer, poker) -> copy(poker));
                List<Poker> list1 = duiziMap.get(value1);
                if (list1.size() >= 2) {
                    List<Poker> list2 = duiziMap.get(value2);
                    if (list2.size() >= 2) {
                        List<Poker> list3 = duiziMap.get(value3);
                        if (list3.size() >= 2) {
                            // Takes the first two cards of each of the three consecutive values,
                            // forming one six-card run.
                            List<Poker> duizi1 = new ArrayList<>(list1.subList(0, 2));
                            List<Poker> duizi2 = new ArrayList<>(list2.subList(0, 2));
                            List<Poker> duizi3 = new ArrayList<>(list3.subList(0, 2));
                            List<Poker> add = new ArrayList<>(6);
                            add.addAll(duizi1);
                            add.addAll(duizi2);
                            add.addAll(duizi3);
                            list1.removeAll(duizi1);
                            list2.removeAll(duizi2);
                            list3.removeAll(duizi3);
                            // Values whose list was emptied stay as keys, so deeper run checks
                            // still see them as consecutive, but the size test of two keeps them
                            // from being used. Lists of three or more count as neither single nor
                            // pair.
                            int oneCount = 0;
                            int twoCount = 0;
                            for (List<Poker> pokers : duiziMap.values()) {
                                if (pokers.size() == 1) {
                                    oneCount++;
                                }
                                if (pokers.size() == 2) {
                                    twoCount++;
                                }
                            }
                            OptimalCards optimalBoubleLine = optimalBoubleLine(duiziMap);
                            // Leftover singles and pairs are added only where no further run was
                            // found. The totals therefore describe the end of the chain, not every
                            // level.
                            if (optimalBoubleLine.getSize() < 1) {
                                optimalBoubleLine.setOneCount(optimalBoubleLine.getOneCount() + oneCount);
                                optimalBoubleLine.setTwoCount(optimalBoubleLine.getTwoCount() + twoCount);
                            }
                            optimalBoubleLine.getPokersList().add(add);
                            // size is kept equal to the number of runs collected along this chain.
                            optimalBoubleLine.setSize(optimalBoubleLine.getPokersList().size());
                            // Weight adds the top value of each run, so among splits equal on the
                            // other measures the higher runs win. Runs 3-4-5 and 8-9-10 give 5 +
                            // 10 = 15.
                            optimalBoubleLine.setWeight(optimalBoubleLine.getWeight() + value3);
                            boolean isAdd = false;
                            // Order of preference: fewer leftover singles, then fewer leftover
                            // pairs, then more runs, then higher weight. A full tie favours the
                            // later start position.
                            if (optimalBoubleLine.getSize() > 0
                                    && optimalCards.getOneCount() >= optimalBoubleLine.getOneCount()) {
                                if (optimalCards.getOneCount() > optimalBoubleLine.getOneCount()) {
                                    isAdd = true;
                                } else if (optimalCards.getTwoCount() >= optimalBoubleLine.getTwoCount()) {
                                    if (optimalCards.getTwoCount() > optimalBoubleLine.getTwoCount()) {
                                        isAdd = true;
                                    } else if (optimalCards.getSize() <= optimalBoubleLine.getSize()) {
                                        if (optimalCards.getSize() < optimalBoubleLine.getSize()) {
                                            isAdd = true;
                                        } else {
                                            isAdd = optimalCards.getWeight() <= optimalBoubleLine.getWeight();
                                        }
                                    }
                                }
                            }
                            // The first run found is always taken. Otherwise the empty starting
                            // object, with zero leftovers, would beat every real split.
                            if (isAdd || !firstAdd) {
                                firstAdd = true;
                                optimalCards = optimalBoubleLine;
                            }
                        }
                    }
                }
            } else if (secondLinked) {
                i = i2;
                i--;
            }
        }
        return optimalCards;
    }

    private static List<List<Poker>> optimalBoubleLine(List<Map<Integer, List<Poker>>> candidates) {
        List<List<Poker>> result = new ArrayList<>();
        int sizeMax = 0;
        // 100 acts as a ceiling, so the first candidate with at most 100 leftover singles and
        // pairs is taken. The order of preference matches the map overload, and ties go to the
        // later candidate.
        int oneMin = 100;
        int twoMin = 100;
        double weightMax = 0.0;
        for (Map<Integer, List<Poker>> listMap : candidates) {
            OptimalCards optimalBoubleLine = optimalBoubleLine(listMap);
            boolean add = false;
            int size = optimalBoubleLine.getSize();
            double weight = optimalBoubleLine.getWeight();
            int twoCount = optimalBoubleLine.getTwoCount();
            int oneCount = optimalBoubleLine.getOneCount();
            List<List<Poker>> pokersList = optimalBoubleLine.getPokersList();
            if (oneMin >= oneCount) {
                if (oneMin > oneCount) {
                    add = true;
                } else if (twoMin >= twoCount) {
                    if (twoMin > twoCount) {
                        add = true;
                    } else if (sizeMax <= size) {
                        if (sizeMax < size) {
                            add = true;
                        } else {
                            add = weightMax <= weight;
                        }
                    }
                }
            }
            if (add) {
                oneMin = oneCount;
                twoMin = twoCount;
                sizeMax = size;
                weightMax = weight;
                result = pokersList;
            }
        }
        return result;
    }

    /**
     * 获得连对（三连对），可用癞子补
     */
    private static List<List<Poker>> optimalBoubleLine(List<Poker> cards, int laiziValue) {
        List<Poker> cards_copy = copy(cards);
        List<List<Poker>> result = new ArrayList<>();
        // Fewer than six cards cannot hold three pairs.
        if (cards_copy.size() < 6) {
            return result;
        }
        // Key 1 holds the wildcards and key 2 the other cards.
        Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(cards_copy, laiziValue);
        List<Poker> laiZiNot = laiZiOrNot.getOrDefault(2, new ArrayList<>());
        List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
        List<List<Poker>> cardsList = laizicomb(laiZiNot, laiziValue, laiZi.size());
        Set<Integer> hashcodes = new HashSet<>();
        List<Map<Integer, List<Poker>>> candidates = new ArrayList<>();
        for (List<Poker> pokers1 : cardsList) {
            if (pokers1.size() < 6) {
                continue;
            }
            Map<Integer, List<Poker>> dd = getPokerMapByValue(pokers1);
            ArrayList<Integer> values = new ArrayList<>(dd.keySet());
            for (int i = values.size() - 1; i >= 0; i--) {
                Integer value = values.get(i);
                // A value with fewer than two cards cannot be part of a pair run.
                if (dd.getOrDefault(value, defaultList).size() < 2) {
                    dd.remove(value);
                }
            }
            // 大小王不参与连对
            dd.remove(100);
            dd.remove(99);
            if (dd.size() < 3) {
                continue;
            }
            adddd_value(candidates, dd, hashcodes);
            if (dd.containsKey(1)) {
                // A 也可当 14 用
                HashMap<Integer, List<Poker>> aceHighMap = new LinkedHashMap<>(dd);
                aceHighMap.replaceAll((integer, pokers) -> copy(pokers));
                // Removing and then putting appends 14 at the end, which keeps ascending order.
                // The ace is tried low in one candidate and high in the other, as in Q-K-A.
                aceHighMap.put(14, aceHighMap.remove(1));
                adddd_value(candidates, aceHighMap, hashcodes);
            }
        }
        result = optimalBoubleLine(candidates);
        // Placeholders in the chosen runs take the number, value and colour of real wildcards, in
        // order.
        laizibuquan2(result, laiZi);
        // While wildcards are left, the used cards are removed by number and the rest is searched
        // again. The recursion stops once fewer than six cards remain or no run is found.
        if (!result.isEmpty() && laiZi.size() > 0) {
            deletePoker(cards_copy, mergeTogher(result), Poker::getNumber);
            List<List<Poker>> lists = optimalBoubleLine(cards_copy, laiziValue);
            if (!lists.isEmpty()) {
                result.addAll(lists);
            }
        }
        return result;
    }

    public static List<Poker> createPokers(int cardPair, boolean shuffle) {
        return createPokers(cardPair, shuffle, 0, true);
    }

    /**
     * Each deck gives four colours of values 1 to 13, plus values 100 and 99 in KING colour when
     * addKing is set. Numbers count up from number, and a null number leaves every number null.
     * Two decks from 0 with kings give 108 cards numbered 0 to 107.
     */
    public static List<Poker> createPokers(int cardPair, boolean shuffle, Integer number, boolean addKing) {
        List<Poker> allCard = new ArrayList<>();
        number = null == number ? null : number++;
        for (int i = 1; i <= cardPair; i++) {
            for (int type = 1; type <= 4; type++) {
                for (int value = 1; value <= 13; value++) {
                    Poker poker = new Poker();
                    poker.setColor(type);
                    poker.setValue(value);
                    poker.setNumber(null == number ? null : number++);
                    allCard.add(poker);
                }
            }
            if (addKing) {
                Poker da = new Poker();
                da.setColor(Poker.Color.KING.getType());
                da.setValue(100);
                da.setNumber(null == number ? null : number++);
                Poker xiao = new Poker();
                xiao.setColor(Poker.Color.KING.getType());
                xiao.setValue(99);
                xiao.setNumber(null == number ? null : number++);
                allCard.add(da);
                allCard.add(xiao);
            }
        }
        if (shuffle) {
            Collections.shuffle(allCard);
        }
        return allCard;
    }

    public static Map<Integer, List<Poker>> distribPokers(List<Poker> pokers, int peoplenum) {
        Map<Integer, List<Poker>> resultMap = new HashMap<>();
        // Unless the cards split evenly, prints to standard error and returns null. Player i gets
        // the i-th consecutive slice: 108 cards among 4 players gives 27 each, and player 1 gets
        // indices 27 to 53.
        double dnum = (double) pokers.size() / peoplenum;
        double remainder = dnum % (int) dnum;
        boolean zero = MathUtil.isZero(remainder);
        if (!zero) {
            System.err.println("\u724c\u4e0d\u591f\u5206\u914d pokers : " + pokers.size() + " peoplenum : " + peoplenum);
            return null;
        }
        int num = (int) dnum;
        for (int i = 0; i < peoplenum; i++) {
            List<Poker> temppokers = new ArrayList<>(pokers.subList(i * num, (i + 1) * num));
            resultMap.put(i, temppokers);
        }
        return resultMap;
    }

    /**
     * 从人手上的牌 删除出的牌
     */
    public static void deletePoker(List<Poker> cardsA, List<Poker> cardsB, IFunction<? super Poker, Integer> keyExtractor) {
        if (null == cardsB || cardsB.isEmpty()) return;
        if (null == cardsA || cardsA.isEmpty()) return;
        // Each card in cardsB removes at most one card from cardsA, the first with an equal key.
        // The break right after removal leaves the loop before its iterator can throw
        // ConcurrentModificationException. Keys taken from cardsB must not be null.
        for (Poker pokerB : cardsB) {
            for (Poker pokerA : cardsA) {
                if (keyExtractor.apply(pokerB).equals(keyExtractor.apply(pokerA))) {
                    cardsA.remove(pokerA);
                    break;
                }
            }
        }
    }

    /**
     * Results follow the order of pokersNumber. Numbers with no match are skipped, and a repeated
     * number adds the same card again. Every card in pokers needs a non-null number. Null or empty
     * input gives a new empty list.
     */
    public static List<Poker> parsePokerByNumbers(List<Poker> pokers, Collection<Integer> pokersNumber) {
        if (null != pokersNumber && !pokersNumber.isEmpty()) {
            List<Poker> resultCards = new ArrayList<>();
            for (Integer number : pokersNumber) {
                for (Poker poker : pokers) {
                    if (poker.getNumber().equals(number)) {
                        resultCards.add(poker);
                        break;
                    }
                }
            }
            return resultCards;
        }
        return new ArrayList<>();
    }
}
