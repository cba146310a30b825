package cn.selronia.poker.guandan;

import cn.selronia.common.IFunction;
import cn.selronia.poker.IPokers;
import cn.selronia.poker.Poker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GuandanUtil {

    /**
     * Stores the given list itself, not a copy.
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
            return this.pokers;
        }

        public void setPokers(List<Poker> pokers) {
            this.pokers = pokers;
        }

        public Double getWeight() {
            return this.weight;
        }

        public void setWeight(Double weight) {
            this.weight = weight;
        }

        @Override
        public CardType getCardType() {
            return this.cardType;
        }

        public void setCardType(CardType cardType) {
            this.cardType = cardType;
        }
    }

    public static Map<Integer, List<List<Poker>>> initLaiZi_1;
    public static Map<Integer, List<List<Poker>>> initLaiZi_2;
    private static final ArrayList defaultList;

    private static List<List<Poker>> optimalSanDaiEr(List<Poker> cards, int laiziValue) {
        // Works on a copy, so the caller's list is not changed by the removal below.
        List<Poker> cards_copy = copy(cards);
        List<List<Poker>> result = new ArrayList<>();
        if (cards_copy.size() < 5) return result;

        Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(cards_copy, laiziValue);

        List<Poker> laiZiNot = laiZiOrNot.getOrDefault(2, new ArrayList<>());
        List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

        List<List<Poker>> cardsList = laizicomb(laiZiNot, laiziValue, laiZi.size());

        Set<Integer> hashcodes = new HashSet<>();
        List<Map<Integer, List<Poker>>> candidates = new ArrayList<>();
        for (List<Poker> pokers1 : cardsList) {
            if (pokers1.size() < 5) continue;

            Map<Integer, List<Poker>> dd = getPokerMapByValue(pokers1);
            //删除数量小于3的牌
            List<Integer> values = new ArrayList<>(dd.keySet());
            // Walks a copy of the keys so entries can be removed from dd during the loop.
            for (int i = values.size()-1; i >= 0; --i) {
                Integer value = values.get(i);
                // A value with fewer than three cards cannot give a triple for a plate.
                if (dd.getOrDefault(value, defaultList).size() < 3) dd.remove(value);
            }

            // Values 100 and 99 are kept out of every plate.
            dd.remove(100);
            dd.remove(99);

            // A plate needs two distinct values.
            if (dd.size() < 2) continue;
            adddd_value(candidates, dd, hashcodes);
            if (dd.containsKey(1)) {
                // A LinkedHashMap copy keeps the key order, and each list is copied so the two
                // candidates share no lists. The ace stays as 1 in dd and is re-added as 14 at the
                // end of b, giving an ace-low and an ace-high candidate.
                HashMap<Integer, List<Poker>> b= new LinkedHashMap<>(dd);
                b.replaceAll((integer, pokers) -> copy(pokers));
                b.put(14, b.remove(1));
                adddd_value(candidates, b, hashcodes);
            }
        }
        result = optimalGangban(candidates);
        laizibuquan2(result, laiZi);

        // When wildcards are in play, the cards already placed are removed from the working copy,
        // matched by getNumber. The rest is searched again and its groups are appended.
        if (!result.isEmpty() && laiZi.size() > 0) {
            deletePoker(cards_copy, mergeTogher(result), (IFunction<Poker, Integer> & Serializable) Poker::getNumber);
            List<List<Poker>> b = optimalGangban(cards_copy, laiziValue);
            if (!b.isEmpty()) result.addAll(b);
        }
        return result;
    }

    private static List<List<Poker>> optimalGangban(List<Map<Integer, List<Poker>>> candidates) {
        List<List<Poker>> result = new ArrayList<>();
        int sizeMax = 0;
        int oneMin = 100;
        int twoMin = 100;
        double weightMax = 0.0;

        for (Map<Integer, List<Poker>> listMap : candidates) {
            OptimalCards optimalGangban = optimalGangban(listMap);
            boolean add = false;

            int size = optimalGangban.getSize();
            double weight = optimalGangban.getWeight();
            int twoCount = optimalGangban.getTwoCount();
            int oneCount = optimalGangban.getOneCount();
            List<List<Poker>> b = optimalGangban.getPokersList();

            // Same ranking as for a single split, and a full tie keeps the later candidate. The
            // starting value of 100 lets the first candidate through.
            if (oneMin >= oneCount) {
                if (oneMin > oneCount) {
                    add = true;
                } else if (twoMin >= twoCount) {
                    if (twoMin > twoCount) {
                        add = true;
                    } else if (sizeMax <= size) {
                        if (sizeMax < size) {
                            add = true;
                        } else if (weightMax <= weight) {
                            add = true;
                        }
                    }
                }
            }

            if (add) {
                oneMin = oneCount;
                twoMin = twoCount;
                sizeMax = size;
                weightMax = weight;
                result = b;
            }
        }

        return result;
    }

    private static OptimalCards optimalGangban(Map<Integer, List<Poker>> listMap) {
        OptimalCards optimalCards = new OptimalCards();
        boolean firstAdd = false;

        List<Integer> values = new ArrayList<>(listMap.keySet());

        for (int i = 0; i <= values.size()-2; ++i) {
            int index1 = i;
            int index2 = i+1;

            Integer value1 = values.get(index1);
            Integer value2 = values.get(index2);
            boolean a1 = value1+1 == value2;

            if (a1) {
                // Each branch works on its own copies of the per-value lists, so taking cards here
                // never changes listMap or sibling branches. Emptied lists stay in the map under
                // their key.
                Map<Integer, List<Poker>> duiziMap = new LinkedHashMap<>(listMap);
                duiziMap.replaceAll((integer, poker) -> copy(poker));

                List<Poker> list1 = duiziMap.get(value1);
                // This recheck is needed because a value with six cards can feed two plates, and
                // after the first one its list may be too short.
                if (list1.size() < 3) continue;

                List<Poker> list2 = duiziMap.get(value2);
                if (list2.size() < 3) continue;

                List<Poker> sangetou1 = new ArrayList<>(list1.subList(0, 3));
                List<Poker> sangetou2 = new ArrayList<>(list2.subList(0, 3));

                List<Poker> add = new ArrayList<>(6);
                add.addAll(sangetou1);
                add.addAll(sangetou2);

                list1.removeAll(sangetou1);
                list2.removeAll(sangetou2);

                int oneCount = 0;
                int twoCount = 0;
                for (List<Poker> pokers : duiziMap.values()) {
                    if (pokers.size() == 1) {
                        ++oneCount;
                    }
                    if (pokers.size() == 2) {
                        ++twoCount;
                    }
                }

                // Recurses on the remainder. Leftover singles and pairs are added only at the
                // deepest level, where no further plate fits, so the counts describe the hand that
                // is finally left.
                OptimalCards optimalGangban = optimalGangban(duiziMap);
                if (optimalGangban.getSize() < 1) {
                    optimalGangban.setOneCount(optimalGangban.getOneCount() + oneCount);
                    optimalGangban.setTwoCount(optimalGangban.getTwoCount() + twoCount);
                }

                // Appended after the deeper plates, so pokersList holds plates in the reverse of
                // the order they were taken.
                optimalGangban.getPokersList().add(add);
                optimalGangban.setSize(optimalGangban.getPokersList().size());
                // Weight adds the higher value of the pair. For example, 5-5-5-6-6-6 adds 6, and
                // K-K-K-A-A-A with the ace moved to 14 adds 14.
                optimalGangban.setWeight(optimalGangban.getWeight() + value2);

                boolean isAdd = false;
                // Ranking: fewer leftover singles, then fewer leftover pairs, then more plates,
                // then higher weight. A full tie replaces the current best.
                if (optimalGangban.getSize() > 0 && optimalCards.getOneCount() >= optimalGangban.getOneCount()) {
                    if (optimalCards.getOneCount() > optimalGangban.getOneCount()) {
                        isAdd = true;
                    } else if (optimalCards.getTwoCount() >= optimalGangban.getTwoCount()) {
                        if (optimalCards.getTwoCount() > optimalGangban.getTwoCount()) {
                            isAdd = true;
                        } else if (optimalCards.getSize() <= optimalGangban.getSize()) {
                            if (optimalCards.getSize() < optimalGangban.getSize()) {
                                isAdd = true;
                            } else if (optimalCards.getWeight() <= optimalGangban.getWeight()) {
                                isAdd = true;
                            }
                        }
                    }
                }

                // firstAdd makes the first valid split win. A fresh OptimalCards has zero leftover
                // counts, so a split with any leftover singles could never beat it by comparison
                // alone.
                if (isAdd || !firstAdd) {
                    firstAdd = true;
                    optimalCards = optimalGangban;
                }
            }
        }

        return optimalCards;
    }

    /**
     * Candidates are deduplicated only by the number hashCode_value returns, so two maps giving
     * the same number count as one.
     */
    private static void adddd_value(List<Map<Integer, List<Poker>>> candidates, Map<Integer, List<Poker>> dd, Set<Integer> hashcodes) {
        int hashCode = hashCode_value(dd);
        if (!hashcodes.contains(hashCode)) {
            hashcodes.add(hashCode);
            candidates.add(dd);
        }
    }

    /**
     * Result of one split. size is the number of groups, oneCount and twoCount are leftover values
     * holding exactly one or two cards, and weight is the sum of each group's top value.
     */
    private static class OptimalCards {
        int size = 0;
        int oneCount = 0;
        int twoCount = 0;
        double weight = 0D;
        List<List<Poker>> pokersList = new ArrayList<>();

        public OptimalCards() {
        }

        public int getSize() {
            return this.size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getOneCount() {
            return this.oneCount;
        }

        public void setOneCount(int oneCount) {
            this.oneCount = oneCount;
        }

        public int getTwoCount() {
            return this.twoCount;
        }

        public void setTwoCount(int twoCount) {
            this.twoCount = twoCount;
        }

        public double getWeight() {
            return this.weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public List<List<Poker>> getPokersList() {
            return this.pokersList;
        }

        public void setPokersList(List<List<Poker>> pokersList) {
            this.pokersList = pokersList;
        }
    }

    private static OptimalCards optimalSingleLine(Map<Integer, List<Poker>> listMap) {
        OptimalCards optimalCards = new OptimalCards();
        boolean firstAdd = false;

        List<Integer> values = new ArrayList<>(listMap.keySet());

        // Each window is five neighbouring keys in map order. The consecutiveness checks only work
        // if keys come in ascending order. An ace moved to 14 sits last, so it can only end a
        // straight.
        for (int i = 0; i <= values.size()-5; ++i) {
            int index1 = i;
            int index2 = i+1;
            int index3 = i+2;
            int index4 = i+3;
            int index5 = i+4;

            Integer value1 = values.get(index1);
            Integer value2 = values.get(index2);
            Integer value3 = values.get(index3);
            Integer value4 = values.get(index4);
            Integer value5 = values.get(index5);

            boolean a1 = value1+1 == value2;
            boolean a2 = value2+1 == value3;
            boolean a3 = value3+1 == value4;
            boolean a4 = value4+1 == value5;

            if (a1 && a2 && a3 && a4) {
                Map<Integer, List<Poker>> duiziMap = new LinkedHashMap<>(listMap);
                duiziMap.replaceAll((integer, poker) -> copy(poker));

                List<Poker> list1 = duiziMap.get(value1);
                // Keys whose lists were emptied by an earlier straight stay in the map, so every
                // list must be checked before taking its first card.
                if (list1.isEmpty()) continue;
                List<Poker> list2 = duiziMap.get(value2);
                if (list2.isEmpty()) continue;
                List<Poker> list3 = duiziMap.get(value3);
                if (list3.isEmpty()) continue;
                List<Poker> list4 = duiziMap.get(value4);
                if (list4.isEmpty()) continue;
                List<Poker> list5 = duiziMap.get(value5);
                if (list5.isEmpty()) continue;

                List<Poker> add = new ArrayList<>(5);
                add.add(list1.get(0));
                add.add(list2.get(0));
                add.add(list3.get(0));
                add.add(list4.get(0));
                add.add(list5.get(0));

                list1.remove(0);
                list2.remove(0);
                list3.remove(0);
                list4.remove(0);
                list5.remove(0);

                int oneCount = 0;
                int twoCount = 0;
                for (List<Poker> pokers : duiziMap.values()) {
                    if (pokers.size() == 1) {
                        ++oneCount;
                    }
                    if (pokers.size() == 2) {
                        ++twoCount;
                    }
                }

                OptimalCards optimalSingleBest = optimalSingleLine(duiziMap);
                if (optimalSingleBest.getSize() < 1) {
                    optimalSingleBest.setOneCount(optimalSingleBest.getOneCount() + oneCount);
                    optimalSingleBest.setTwoCount(optimalSingleBest.getTwoCount() + twoCount);
                }

                optimalSingleBest.getPokersList().add(add);
                optimalSingleBest.setSize(optimalSingleBest.getPokersList().size());
                // Adds the top card of the straight. For example, 10-J-Q-K-A with the ace as 14
                // adds 14.
                optimalSingleBest.setWeight(optimalSingleBest.getWeight() + value5);

                boolean isAdd = false;
                if (optimalSingleBest.getSize() > 0 && optimalCards.getOneCount() >= optimalSingleBest.getOneCount()) {
                    if (optimalCards.getOneCount() > optimalSingleBest.getOneCount()) {
                        isAdd = true;
                    } else if (optimalCards.getTwoCount() >= optimalSingleBest.getTwoCount()) {
                        if (optimalCards.getTwoCount() > optimalSingleBest.getTwoCount()) {
                            isAdd = true;
                        } else if (optimalCards.getSize() <= optimalSingleBest.getSize()) {
                            if (optimalCards.getSize() < optimalSingleBest.getSize()) {
                                isAdd = true;
                            } else if (optimalCards.getWeight() <= optimalSingleBest.getWeight()) {
                                isAdd = true;
                            }
                        }
                    }
                }

                if (isAdd || !firstAdd) {
                    firstAdd = true;
                    optimalCards = optimalSingleBest;
                }
            } else if (a4) {
                // 跳到连续段的起点，避免重复检查
                i = a3 ? a2 ? index2 : index3 : index4;
                // Undoes the loop's ++i so the next window starts right at the chosen key. With
                // keys 3,4,6,7,8 the check between 4 and 6 fails and 6,7 is consecutive, so i
                // moves from 0 to 2 and the next window starts at 6. Windows that would still
                // include the gap are skipped.
                --i;
            }
        }
        return optimalCards;
    }

    private static List<List<Poker>> optimalSingleLine(List<Map<Integer, List<Poker>>> candidates) {
        List<List<Poker>> result = new ArrayList<>();
        int sizeMax = 0;
        int oneMin = 100;
        int twoMin = 100;
        double weightMax = 0.0;

        for (Map<Integer, List<Poker>> listMap : candidates) {
            OptimalCards optimalCards = optimalSingleLine(listMap);
            // Candidates without any straight are skipped, so an empty split never wins.
            if (optimalCards.getSize() < 1) continue;
            boolean add = false;

            int size = optimalCards.getSize();
            double weight = optimalCards.getWeight();
            int twoCount = optimalCards.getTwoCount();
            int oneCount = optimalCards.getOneCount();
            List<List<Poker>> b = optimalCards.getPokersList();

            if (oneMin >= oneCount) {
                if (oneMin > oneCount) {
                    add = true;
                } else if (twoMin >= twoCount) {
                    if (twoMin > twoCount) {
                        add = true;
                    } else if (sizeMax <= size) {
                        if (sizeMax < size) {
                            add = true;
                        } else if (weightMax <= weight) {
                            add = true;
                        }
                    }
                }
            }

            if (add) {
                oneMin = oneCount;
                twoMin = twoCount;
                sizeMax = size;
                weightMax = weight;
                result = b;
            }
        }

        return result;
    }

    public static List<List<Poker>> optimalSingleLine(List<Poker> cards, int laiziValue) {
        return optimalSingleLine(cards, laiziValue, false);
    }

    public static List<List<Poker>> optimalSingleLine(List<Poker> cards, int laiziValue, boolean sameColor) {
        List<Poker> cards_copy = copy(cards);
        List<List<Poker>> result = new ArrayList<>();
        if (cards_copy.size() < 5) return result;

        Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(cards_copy, laiziValue);

        List<Poker> laiZiNot = laiZiOrNot.getOrDefault(2, new ArrayList<>());
        List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

        List<List<Poker>> cardsList = laizicomb(laiZiNot, laiziValue, laiZi.size());

        Set<Integer> hashcodes = new HashSet<>();
        List<Map<Integer, List<Poker>>> candidates = new ArrayList<>();
        for (List<Poker> pokers1 : cardsList) {
            if (pokers1.size() < 5) continue;
            // With sameColor set, candidates are built per color, so a straight never mixes
            // colors.
            if (sameColor) {
                Map<Integer, Map<Integer, List<Poker>>> pokerColorAndValue = getPokerColorAndValue(pokers1);
                for (Map<Integer, List<Poker>> dd : pokerColorAndValue.values()) {
                    dd.remove(100);
                    dd.remove(99);
                    if (dd.size() < 5) continue;
                    adddd_value(candidates, dd, hashcodes);
                    if (dd.containsKey(1)) {
                        HashMap<Integer, List<Poker>> b = new LinkedHashMap<>(dd);
                        b.replaceAll((integer, pokers) -> copy(pokers));
                        b.put(14, b.remove(1));
                        adddd_value(candidates, b, hashcodes);
                    }
                }
            } else {
                Map<Integer, List<Poker>> dd = getPokerMapByValue(pokers1);
                dd.remove(100);
                dd.remove(99);
                if (dd.size() < 5) continue;
                adddd_value(candidates, dd, hashcodes);
                if (dd.containsKey(1)) {
                    HashMap<Integer, List<Poker>> b = new LinkedHashMap<>(dd);
                    b.replaceAll((integer, pokers) -> copy(pokers));
                    b.put(14, b.remove(1));
                    adddd_value(candidates, b, hashcodes);
                }
            }
        }
        result = optimalSingleLine(candidates);
        // Receives the caller's original cards, not the working copy.
        optimalSameColor(result, cards, laiziValue);
        laizibuquan2(result, laiZi);

        if (!result.isEmpty() && laiZi.size() > 0) {
            deletePoker(cards_copy, mergeTogher(result), (IFunction<Poker, Integer> & Serializable) Poker::getNumber);
            List<List<Poker>> b = optimalSingleLine(cards_copy, laiziValue, sameColor);
            if (!b.isEmpty()) result.addAll(b);
        }
        return result;
    }

    /**
     * Builds the hands to try, each being the non-wildcard cards plus one entry of a substitution
     * table keyed by laiziValue. Unless all is set, any wildcard count uses only the one-wildcard
     * table. With all set, counts other than 1 or 2 get no substitution.
     */
    private static List<List<Poker>> laizicomb(List<Poker> cards, int laiziValue, int laiziCount, boolean all) {
        List<List<Poker>> cardsList = new ArrayList<>();

        if (all) {
            if (laiziCount == 1) {
                List<List<Poker>> zuhe = copy2(initLaiZi_1.get(laiziValue));
                for (List<Poker> pokers : zuhe) {
                    // Each combination gets its own copy so the hands do not share a list.
                    List<Poker> copy_cards = copy(cards);
                    copy_cards.addAll(pokers);
                    cardsList.add(copy_cards);
                }
            } else if (laiziCount == 2) {
                List<List<Poker>> zuhe = copy2(initLaiZi_2.get(laiziValue));
                for (List<Poker> pokers : zuhe) {
                    List<Poker> copy_cards = copy(cards);
                    copy_cards.addAll(pokers);
                    cardsList.add(copy_cards);
                }
            } else {
                cardsList.add(cards);
            }
        } else {
            if (laiziCount > 0) {
                List<List<Poker>> zuhe = copy2(initLaiZi_1.get(laiziValue));
                for (List<Poker> pokers : zuhe) {
                    List<Poker> copy_cards = copy(cards);
                    copy_cards.addAll(pokers);
                    cardsList.add(copy_cards);
                }
            } else {
                // The input list itself is added, not a copy.
                cardsList.add(cards);
            }
        }
        return cardsList;
    }

    private static List<List<Poker>> laizicomb(List<Poker> cards, int laiziValue, int laiziCount) {
        return laizicomb(cards, laiziValue, laiziCount, false);
    }

    private static Map<Integer, List<Poker>> getPokerMapByColor(List<Poker> cards) {
        Map<Integer, List<Poker>> dd = new HashMap<>();
        for (Poker poker : cards) {
            Integer color = poker.getColor();
            List<Poker> orDefault = dd.getOrDefault(color, new ArrayList<>());
            orDefault.add(poker);
            dd.put(color, orDefault);
        }
        return dd;
    }

    /**
     * Groups by getValue and keeps input order within each value.
     */
    public static Map<Integer, List<Poker>> getPokerMapByValue(List<Poker> cards) {
        Map<Integer, List<Poker>> dd = new HashMap<>();
        for (Poker poker : cards) {
            Integer value = poker.getValue();
            List<Poker> orDefault = dd.getOrDefault(value, new ArrayList<>());
            orDefault.add(poker);
            dd.put(value, orDefault);
        }
        return dd;
    }

    /**
     * A group is added once per card, so a group of three cards of the same value appears three
     * times under that value. A group with mixed values appears under each of them.
     */
    public static Map<Integer, List<GuandanPokers>> getGuandanPokerMapByValue(List<GuandanPokers> guandanPokers) {
        Map<Integer, List<GuandanPokers>> aa = new HashMap<>();
        for (GuandanPokers guandanPoker : guandanPokers) {
            List<Poker> pokers = guandanPoker.getPokers();
            Integer value = null;
            for (Poker poker : pokers) {
                value = poker.getValue();
                List<GuandanPokers> orDefault = aa.getOrDefault(value, new ArrayList<>());
                orDefault.add(guandanPoker);
                aa.put(value, orDefault);
            }
        }
        return aa;
    }

}
