package cn.selronia.poker.guandan;

import cn.selronia.poker.IPokerType;
import cn.selronia.poker.IPokers;
import cn.selronia.poker.Poker;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Static helpers that search a hand for plays able to beat a given card type and weight.
 */
public class GuandanUtil {

    /**
     * A group of cards with a Double weight and the CardType it forms; the list is stored as
     * passed, not copied.
     */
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
     * 牌型
     */
    public static class CardType implements IPokerType {

        public CardType() {
        }

        private Integer type;
        private Integer weight;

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

    /**
     * Lists the candidate plays from handCards that beat cardType; each play is a list of
     * GuandanPokers. Null or empty handCards gives an empty list. cardType, its type and its
     * weight must be non-null because they are unboxed or dereferenced below.
     */
    public static List<List<GuandanPokers>> typeCard3(CardType cardType, List<GuandanPokers> handCards, int laiziValue) {
        List<List<GuandanPokers>> result = new ArrayList<>();
        if (null == handCards || handCards.isEmpty()) {
            return result;
        }
        // All cards of every group are pooled before bestCards regroups them with the given
        // laiziValue.
        List<Poker> pokerList = new ArrayList<>();
        for (GuandanPokers handCard : handCards) {
            pokerList.addAll(handCard.getPokers());
        }

        List<GuandanPokers> bestCards = bestCards(pokerList, laiziValue);

        for (GuandanPokers bestCard : bestCards) {
            CardType bestCardType = bestCard.getCardType();
            Integer type = cardType.getType();
            Integer weight = cardType.getWeight();
            if (type.equals(5)) {
                int need = 0;
                // Key 4 holds the non-laiZi groups and key 1 the laiZi groups; either key may be
                // absent, hence getOrDefault.
                Map<Integer, List<GuandanPokers>> laiZiOrNot = getLaiZiOrNot1(bestCards, laiziValue);
                List<GuandanPokers> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                List<GuandanPokers> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                Map<Integer, List<GuandanPokers>> pokerMapByValue = getGuandanPokerMapByValue(laiZiNot);
                Set<Integer> values = pokerMapByValue.keySet();

                for (Integer value : values) {
                    List<GuandanPokers> add = new ArrayList<>();
                    need = 3;
                    List<GuandanPokers> laiZi_copy = new ArrayList<>(laiZi);
                    List<GuandanPokers> pokers = pokerMapByValue.get(value);
                    int size = pokers.size();
                    if (size == 3) {
                        if (size + laiZi_copy.size() < need) {
                            continue;
                        }
                        int pokerDaXiao = getPokerDaXiao(value, laiziValue);
                        if (pokerDaXiao <= weight) {
                            continue;
                        }
                        if (size < need) {
                            ArrayList<GuandanPokers> cards1 = new ArrayList<>(laiZi_copy.subList(0, need - size));
                            laiZi_copy.removeAll(cards1);
                            add.addAll(cards1);
                        }
                        add.addAll(new ArrayList<>(pokers.subList(0, need - add.size())));
                    }
                    need = 2;
                    for (Integer value2 : values) {
                        if (value2.equals(value)) {
                            continue;
                        }

                        List<GuandanPokers> pokers2 = pokerMapByValue.get(value2);
                        int size2 = pokers2.size();
                        if (size2 == 2 && size2 + laiZi_copy.size() >= need) {
                            List<GuandanPokers> add2 = new ArrayList<>();
                            if (size2 < need) {
                                ArrayList<GuandanPokers> cards2 = new ArrayList<>(laiZi_copy.subList(0, need - size2));
                                add2.addAll(cards2);
                            }
                            add2.addAll(new ArrayList<>(pokers2.subList(0, need - add2.size())));
                            add2.addAll(add);
                            result.add(add2);

                        }
                    }

                }


            }

            // Only groups of the requested type reach the switch; groups of any other type add
            // nothing here.
            if (!bestCardType.getType().equals(type)) {
                continue;
            }
            // 这里是相同类型的
            switch (type) {
                case 1: {
                    int need = 0;
                    // If this group already outweighs the target, it alone is offered and the
                    // per-value search is skipped.
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else {
                        // Groups are taken from all of bestCards, including laiZi, and only values
                        // holding exactly one group are offered.
                        Map<Integer, List<GuandanPokers>> guandanPokerMapByValue = getGuandanPokerMapByValue(bestCards);
                        Set<Integer> values = guandanPokerMapByValue.keySet();
                        need = 1;
                        for (Integer value : values) {
                            List<GuandanPokers> pokers = guandanPokerMapByValue.get(value);
                            int size = pokers.size();
                            if (pokers.size() == 1 && size >= need) {
                                int pokerDaXiao = getPokerDaXiao(value, laiziValue);
                                if (pokerDaXiao <= weight) {
                                    continue;
                                }
                                List<GuandanPokers> add = new ArrayList<>();
                                add.add(pokers.get(0));
                                result.add(add);
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else {
                        Map<Integer, List<GuandanPokers>> laiZiOrNot = getLaiZiOrNot1(bestCards, laiziValue);
                        List<GuandanPokers> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                        List<GuandanPokers> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                        Map<Integer, List<GuandanPokers>> pokerMapByValue = getGuandanPokerMapByValue(laiZiNot);


                        Set<Integer> values = pokerMapByValue.keySet();
                        // Only values with exactly two non-laiZi groups form a pair; a value with
                        // three or more is not split.
                        int need = 2;
                        for (Integer value : values) {
                            List<GuandanPokers> pokers = pokerMapByValue.get(value);
                            int size = pokers.size();
                            if (size == 2 && size+laiZi.size() >= need) {
                                int pokerDaXiao = getPokerDaXiao(value, laiziValue);
                                if (pokerDaXiao <= weight) {
                                    continue;
                                }
                                List<GuandanPokers> add = new ArrayList<>();
                                if (size < need) {
                                    ArrayList<GuandanPokers> pokers2 = new ArrayList<>(laiZi.subList(0, need - size));
                                    add.addAll(pokers2);
                                }
                                add.addAll(new ArrayList<>(pokers.subList(0, need - add.size())));
                                result.add(add);
                            }
                        }
                        // Two laiZi groups are offered as a pair whenever at least two exist;
                        // their value is not compared with weight.
                        if (laiZi.size()>= need) {
                            List<GuandanPokers> add = new ArrayList<>(laiZi.subList(0, need));
                            result.add(add);
                        }
                    }
                    break;
                }
                case 3: {
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else {
                        Map<Integer, List<GuandanPokers>> laiZiOrNot = getLaiZiOrNot1(bestCards, laiziValue);
                        List<GuandanPokers> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                        List<GuandanPokers> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                        Map<Integer, List<GuandanPokers>> pokerMapByValue = getGuandanPokerMapByValue(laiZiNot);
                        // Three consecutive values with two groups each; shortfalls in any value
                        // are filled from laiZi.
                        int need = 2;
                        // A 也可作 14 接在 K 后面
                        if (pokerMapByValue.containsKey(1)) {
                            // Keys 1 and 14 share the same list, so the ace counted as 14 is the
                            // same card instances as key 1.
                            pokerMapByValue.put(14, pokerMapByValue.get(1));
                        }
                        // Windows start at weight - 1, but never below 1. With weight 5 the starts
                        // run 4..12; the last window is 12, 13, 14.
                        int min = Math.max(weight - 1, 1);
                        for (int i = min; i < 13; i++) {
                            // A fresh copy per window lets every window draw on all laiZi groups.
                            List<GuandanPokers> laiZi_copy = new ArrayList<>(laiZi);
                            List<GuandanPokers> poker1 = pokerMapByValue.getOrDefault(i + 0, new ArrayList<>());
                            List<GuandanPokers> poker2 = pokerMapByValue.getOrDefault(i + 1, new ArrayList<>());
                            List<GuandanPokers> poker3 = pokerMapByValue.getOrDefault(i + 2, new ArrayList<>());

                            // Each value is capped at need, so one value never supplies more than
                            // two groups.
                            poker1 = poker1.subList(0, Math.min(poker1.size(), need));
                            poker2 = poker2.subList(0, Math.min(poker2.size(), need));
                            poker3 = poker3.subList(0, Math.min(poker3.size(), need));

                            // Because each value is capped at two, the laiZi copy always covers
                            // the gaps once this sum reaches 6, so the subList calls below stay in
                            // range.
                            if (poker1.size() + poker2.size() + poker3.size() + laiZi_copy.size() >= need * 3) {
                                List<GuandanPokers> add = new ArrayList<>();

                                add.addAll(poker1);
                                add.addAll(poker2);
                                add.addAll(poker3);
                                if (poker1.size() < need) {
                                    // removeAll matches by identity, since GuandanPokers does not
                                    // override equals, so only the groups just taken leave the
                                    // copy.
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker1.size()));
                                    laiZi_copy.removeAll(pokers);
                                    add.addAll(pokers);
                                }
                                if (poker2.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker2.size()));
                                    laiZi_copy.removeAll(pokers);
                                    add.addAll(pokers);
                                }
                                if (poker3.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker3.size()));
                                    laiZi_copy.removeAll(pokers);
                                    add.addAll(pokers);
                                }
                                // Each play lists the real groups in value order first, then the
                                // laiZi fills.
                                result.add(add);
                            }


                        }
                    }
                    break;
                }
                case 4: {
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else {
                        Map<Integer, List<GuandanPokers>> laiZiOrNot = getLaiZiOrNot1(bestCards, laiziValue);
                        List<GuandanPokers> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                        List<GuandanPokers> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                        Map<Integer, List<GuandanPokers>> pokerMapByValue = getGuandanPokerMapByValue(laiZiNot);
                        Set<Integer> values = pokerMapByValue.keySet();
                        // Only values with exactly three non-laiZi groups form a triple.
                        int need = 3;
                        for (Integer value : values) {
                            List<GuandanPokers> pokers = pokerMapByValue.get(value);
                            int size = pokers.size();
                            if (size == 3 &&size+laiZi.size() >= need) {
                                int pokerDaXiao = getPokerDaXiao(value, laiziValue);
                                if (pokerDaXiao <= weight) {
                                    continue;
                                }
                                List<GuandanPokers> add = new ArrayList<>();
                                if (size>need) {
                                    ArrayList<GuandanPokers> pokers2 = new ArrayList<>(laiZi.subList(0, need -size));
                                    add.addAll(pokers2);
                                }
                                // need - add.size() is 3 here, so exactly the three groups of the
                                // value are taken.
                                add.addAll(new ArrayList<>(pokers.subList(0, need - add.size())));
                                result.add(add);
                            }

                        }
                    }
                    break;
                }
                case 5: {
                    Map<Integer, List<GuandanPokers>> laiZiOrNot = getLaiZiOrNot1(bestCards, laiziValue);
                    List<GuandanPokers> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<GuandanPokers> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                    Map<Integer, List<GuandanPokers>> pokerMapByValue = getGuandanPokerMapByValue(laiZiNot);
                    Set<Integer> values = pokerMapByValue.keySet();

                    // A triple with exactly three groups is paired with every other value holding
                    // exactly two groups.
                    for (Integer value : values) {
                        List<GuandanPokers> add = new ArrayList<>();
                        int need = 3;
                        List<GuandanPokers> laiZi_copy = new ArrayList<>(laiZi);
                        List<GuandanPokers> pokers = pokerMapByValue.get(value);
                        int size = pokers.size();
                        if (size == 3) {
                            if (size + laiZi_copy.size() < need) {
                                continue;
                            }
                            int pokerDaXiao = getPokerDaXiao(value, laiziValue);
                            if (pokerDaXiao <= weight) {
                                continue;
                            }
                            if (size < need) {
                                ArrayList<GuandanPokers> cards1 = new ArrayList<>(laiZi_copy.subList(0, need - size));
                                laiZi_copy.removeAll(cards1);
                                add.addAll(cards1);
                            }
                            add.addAll(new ArrayList<>(pokers.subList(0, need - add.size())));
                        }
                        need = 2;
                        for (Integer value2 : values) {
                            if (value2.equals(value)) {
                                continue;
                            }

                            List<GuandanPokers> pokers2 = pokerMapByValue.get(value2);
                            int size2 = pokers2.size();
                            if (size2 == 2 && size2 + laiZi_copy.size() >= need) {
                                List<GuandanPokers> add2 = new ArrayList<>();
                                if (size2 < need) {
                                    ArrayList<GuandanPokers> cards2 = new ArrayList<>(laiZi_copy.subList(0, need - size2));
                                    add2.addAll(cards2);
                                }
                                add2.addAll(new ArrayList<>(pokers2.subList(0, need - add2.size())));
                                // In each play the pair's groups come first, followed by the
                                // triple's.
                                add2.addAll(add);
                                result.add(add2);

                            }
                        }

                    }
                    break;
                }
                case 6: {
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else {
                        Map<Integer, List<GuandanPokers>> laiZiOrNot = getLaiZiOrNot1(bestCards, laiziValue);
                        List<GuandanPokers> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                        List<GuandanPokers> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                        Map<Integer, List<GuandanPokers>> pokerMapByValue = getGuandanPokerMapByValue(laiZiNot);
                        // Two consecutive values with three groups each; gaps are filled from
                        // laiZi.
                        int need = 3;
                        if (pokerMapByValue.containsKey(1)) {
                            pokerMapByValue.put(14, pokerMapByValue.get(1));
                        }
                        // Windows start at weight, but never below 1. With weight 5 the starts run
                        // 5..13; the last window is 13 and 14.
                        int max = Math.max(weight, 1);
                        for (int i = max; i < 14; i++) {
                            List<GuandanPokers> laiZi_copy = new ArrayList<>(laiZi);
                            List<GuandanPokers> poker1 = pokerMapByValue.getOrDefault(i + 0, new ArrayList<>());
                            List<GuandanPokers> poker2 = pokerMapByValue.getOrDefault(i + 1, new ArrayList<>());

                            poker1 = poker1.subList(0, Math.min(poker1.size(), need));
                            poker2 = poker2.subList(0, Math.min(poker2.size(), need));

                            // Each value is capped at three, so a sum of at least 6 means the
                            // laiZi copy covers both gaps.
                            if (poker1.size() + poker2.size() + laiZi_copy.size() >= need * 2) {
                                List<GuandanPokers> add = new ArrayList<>();

                                add.addAll(poker1);
                                add.addAll(poker2);
                                if (poker1.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker1.size()));
                                    laiZi_copy.removeAll(pokers);
                                    add.addAll(pokers);
                                }
                                if (poker2.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker2.size()));
                                    laiZi_copy.removeAll(pokers);
                                    add.addAll(pokers);
                                }
                                result.add(add);
                            }


                        }
                    }
                    break;
                }
                case 7: {
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else {
                        Map<Integer, List<GuandanPokers>> laiZiOrNot = getLaiZiOrNot1(bestCards, laiziValue);
                        List<GuandanPokers> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                        List<GuandanPokers> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                        Map<Integer, List<GuandanPokers>> pokerMapByValue = getGuandanPokerMapByValue(laiZiNot);
                        // Five consecutive values with one group each.
                        int need = 1;
                        if (pokerMapByValue.containsKey(1)) {
                            pokerMapByValue.put(14, pokerMapByValue.get(1));
                        }
                        // Windows start at weight - 3, but never below 1, and the last start is
                        // 10, giving values 10..14. With weight 8 the starts run 5..10.
                        int max = Math.max(weight - 3, 1);
                        for (int i = max; i < 11; i++) {
                            List<GuandanPokers> laiZi_copy = new ArrayList<>(laiZi);
                            List<GuandanPokers> poker1 = pokerMapByValue.getOrDefault(i + 0, new ArrayList<>());
                            List<GuandanPokers> poker2 = pokerMapByValue.getOrDefault(i + 1, new ArrayList<>());
                            List<GuandanPokers> poker3 = pokerMapByValue.getOrDefault(i + 2, new ArrayList<>());
                            List<GuandanPokers> poker4 = pokerMapByValue.getOrDefault(i + 3, new ArrayList<>());
                            List<GuandanPokers> poker5 = pokerMapByValue.getOrDefault(i + 4, new ArrayList<>());

                            if (poker1.size() == 1) {
                                poker1 = poker1.subList(0, Math.min(poker1.size(), need));
                            }
                            if (poker2.size() == 1) {
                                poker2 = poker2.subList(0, Math.min(poker2.size(), need));
                            }
                            if (poker3.size() == 1) {
                                poker3 = poker3.subList(0, Math.min(poker3.size(), need));
                            }
                            if (poker4.size() == 1) {
                                poker4 = poker4.subList(0, Math.min(poker4.size(), need));
                            }
                            if (poker5.size() == 1) {
                                poker5 = poker5.subList(0, Math.min(poker5.size(), need));
                            }

                            // A missing value counts as zero, so laiZi groups can lift the sum to
                            // 5 even when a value in the window is empty.
                            if (poker1.size() + poker2.size() + poker3.size() + poker4.size() + poker5.size()
                                    + laiZi_copy.size() >= need * 5) {
                                List<GuandanPokers> add = new ArrayList<>();

                                add.addAll(poker1);
                                add.addAll(poker2);
                                add.addAll(poker3);
                                add.addAll(poker4);
                                add.addAll(poker5);
                                if (poker1.size() != 0 && poker1.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker1.size()));
                                    laiZi_copy.removeAll(pokers);
                                    add.addAll(pokers);
                                }
                                if (poker2.size() != 0 && poker2.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker2.size()));
                                    laiZi_copy.removeAll(pokers);
                                    add.addAll(pokers);
                                }
                                if (poker3.size() != 0 && poker3.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker3.size()));
                                    laiZi_copy.removeAll(pokers);
                                    add.addAll(pokers);
                                }
                                if (poker4.size() != 0 && poker4.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker4.size()));
                                    laiZi_copy.removeAll(pokers);
                                    add.addAll(pokers);
                                }
                                if (poker5.size() != 0 && poker5.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker5.size()));
                                    laiZi_copy.removeAll(pokers);
                                    add.addAll(pokers);
                                }
                                result.add(add);
                            }
                        }
                    }
                    break;
                }
                case 8: {
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else {
                        // Each value group plus all laiZi groups is searched again as a type-7
                        // hand.
                        Map<Integer, List<GuandanPokers>> laiZiOrNot2 = getLaiZiOrNot1(bestCards, laiziValue);
                        List<GuandanPokers> laiZiNot2 = laiZiOrNot2.getOrDefault(4, new ArrayList<>());
                        List<GuandanPokers> laiZi2 = laiZiOrNot2.getOrDefault(1, new ArrayList<>());
                        Map<Integer, List<GuandanPokers>> pokerMapByColor2 = getGuandanPokerMapByValue(laiZiNot2);
                        for (List<GuandanPokers> value : pokerMapByColor2.values()) {
                            List<GuandanPokers> arrayList = new ArrayList<>(value);
                            arrayList.addAll(laiZi2);

                            CardType subCardType = new CardType();
                            subCardType.setType(7);
                            // The target weight is moved down by 300 for the type-7 search; a
                            // target of 310 becomes 10.
                            subCardType.setWeight(weight - 300);
                            // This recursion stops after one level because the type-7 case never
                            // calls typeCard3.
                            List<List<GuandanPokers>> lists = typeCard3(subCardType, arrayList, laiziValue);
                            if (!lists.isEmpty()) {
                                result.addAll(lists);
                            }

                        }
                    }
                    break;
                }
                case 9: {
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else {
                        Map<Integer, List<GuandanPokers>> laiZiOrNot2 = getLaiZiOrNot1(bestCards, laiziValue);
                        List<GuandanPokers> laiZiNot2 = laiZiOrNot2.getOrDefault(4, new ArrayList<>());
                        List<GuandanPokers> laiZi2 = laiZiOrNot2.getOrDefault(1, new ArrayList<>());
                        Map<Integer, List<GuandanPokers>> pokerMapByColor2 = getGuandanPokerMapByValue(laiZiNot2);
                        Set<Integer> values2 = pokerMapByColor2.keySet();
                        // At least four groups, counting every laiZi group, are needed for this
                        // type.
                        int need = 4;
                        for (Integer value : values2) {
                            List<GuandanPokers> pokers = pokerMapByColor2.get(value);
                            int size = pokers.size();
                            if (size + laiZi2.size() < need) {
                                continue;
                            }
                            int pokerDaXiao = getPokerDaXiao(value, laiziValue);
                            // 加一点权重
                            int maxsize = Math.max(size + laiZi2.size(), size);
                            // Each extra group adds 100, with a 200 jump from five to six groups.
                            // With pokerDaXiao 7: four groups give 107, five give 207, six give
                            // 407, seven give 507.
                            int myweight = pokerDaXiao  + (maxsize - (maxsize > 5 ? 2 : 3)) * 100;
                            if (myweight <= weight) {
                                continue;
                            }
                            List<GuandanPokers> add = new ArrayList<>();
                            // Every laiZi group is added, so each play of this type uses all of
                            // them.
                            if (size < maxsize) {
                                ArrayList<GuandanPokers> pokers2 = new ArrayList<>(laiZi2.subList(0, maxsize - size));
                                add.addAll(pokers2);
                            }
                            add.addAll(pokers);
                            result.add(add);
                        }
                    }
                    break;
                }
                case 10:
                    // Returns at once, so no later groups in bestCards are examined.
                    return result;
                default:
                    break;
            }


        }


        return result;

    }

}
