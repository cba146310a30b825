package cn.selronia.poker.guandan;
import cn.selronia.poker.IPokerType;
import cn.selronia.poker.IPokers;
import cn.selronia.poker.Poker;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class GuandanUtil {

    /**
     * Holder for an arrangement: the source cards, the groups they were split into, and a total
     * weight. Lists are stored by reference, not copied.
     */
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

        /**
         * Equality and hash use only the type, so two CardTypes with the same type but different
         * weights are equal and collapse into one entry in a set or map key.
         */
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
     * One playable group of cards, with the CardType computed for it and a separate Double weight
     * from getPokerWeight.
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
     * Classifies each card list with cardType and getPokerWeight. Each result keeps a reference to
     * the input list. With sort set, results are ordered by ascending CardType weight. List.sort
     * is stable, so ties keep input order.
     */
    public static List<GuandanPokers> convert(Collection<List<Poker>> pokersArr, int laiziValue, boolean sort) {
        List<GuandanPokers> resultArr = new ArrayList<>();
        for (List<Poker> pokers : pokersArr) {
            CardType cardType1 = cardType(pokers, laiziValue);
            GuandanPokers guandanPokers = new GuandanPokers();
            guandanPokers.setPokers(pokers);
            guandanPokers.setCardType(cardType1);
            guandanPokers.setWeight(getPokerWeight(cardType1, pokers));
            resultArr.add(guandanPokers);
        }
        if (sort) {
            resultArr.sort(Comparator.comparingInt(guandan -> guandan.getCardType().getWeight()));
        }
        return resultArr;
    }

    public static List<GuandanPokers> guandanConvert(Collection<List<GuandanPokers>> pokersArr, int laiziValue) {
        return guandanConvert(pokersArr, laiziValue, true);
    }

    /**
     * Ignores the type and weight already stored on the incoming GuandanPokers and recomputes both
     * from their cards with the given laiziValue. The outer collection is flattened into one list.
     */
    public static List<GuandanPokers> guandanConvert(Collection<List<GuandanPokers>> pokersArr, int laiziValue, boolean sort) {
        List<GuandanPokers> resultArr = new ArrayList<>();
        for (List<GuandanPokers> pokers : pokersArr) {
            for (GuandanPokers poker : pokers) {
                List<Poker> pokers1 = poker.getPokers();
                CardType cardType1 = cardType(pokers1, laiziValue);
                GuandanPokers guandanPokers = new GuandanPokers();
                guandanPokers.setPokers(pokers1);
                guandanPokers.setCardType(cardType1);
                guandanPokers.setWeight(getPokerWeight(cardType1, pokers1));
                resultArr.add(guandanPokers);
            }

        }
        if (sort) {
            resultArr.sort(Comparator.comparingInt(guandan -> guandan.getCardType().getWeight()));
        }
        return resultArr;
    }

    /**
     * Lists every candidate in handCards of the given type that beats cardType's weight.
     * Candidates are alternatives, not a partition: the same laiZi cards may appear in many of
     * them. A null or empty hand gives an empty list, and so do type 10 and any unknown type.
     */
    public static List<List<Poker>> typeCard(CardType cardType, List<Poker> handCards, int laiziValue) {

        List<List<Poker>> result = new ArrayList<>();
        if (null != handCards && !handCards.isEmpty()) {
            List<Poker> handCards_copy = copy(handCards);
            Integer type = cardType.getType(), weight = cardType.getWeight();
            int ssss = 1;
            Map<Integer, List<Poker>> pokerMapByValue;
            switch (type) {
                case 1://单张
                {
                    pokerMapByValue = getPokerMapByValue(handCards_copy);
                    Set<Integer> values1 = pokerMapByValue.keySet();
                    for (Integer value : values1) {
                        List<Poker> pokers = pokerMapByValue.get(value);
                        int size = pokers.size();

                        if (size < ssss) continue;
                        int pokerDaXiao = getPokerDaXiao(value, laiziValue);
                        if (pokerDaXiao <= weight) continue;

                        List<Poker> add = new ArrayList<>();
                        add.add(pokers.get(0));
                        result.add(add);
                    }
                }
                    break;
                case 2://对子
                {

                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    // Keys 4 and 1 of getLaiZiOrNot's map hold the laiZiNot and laiZi cards.
                    // Either may be absent, so each defaults to an empty list.
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

                    pokerMapByValue = getPokerMapByValue(laiZiNot);
                    Set<Integer> values1 = pokerMapByValue.keySet();
                    ssss = 2;
                    for (Integer value : values1) {
                        List<Poker> pokers = pokerMapByValue.get(value);
                        int size = pokers.size();
                        if (size + laiZi.size() < ssss) continue;
                        int pokerDaXiao = getPokerDaXiao(value, laiziValue);
                        if (pokerDaXiao <= weight) continue;

                        List<Poker> add = new ArrayList<>();
                        // A lone card is topped up with one laiZi card. With value 7 held once and
                        // two laiZi, the result is [laiZi0, 7]. With two or more of the value,
                        // only its first two cards are used.
                        if (size < ssss) {
                            ArrayList<Poker> pokers2 = new ArrayList<>(laiZi.subList(0, ssss - size));
                            add.addAll(pokers2);
                        }
                        add.addAll(new ArrayList<>(pokers.subList(0, ssss - add.size())));


                        result.add(add);
                    }

                    // A pair made only of laiZi cards is offered whenever at least two exist, with
                    // no comparison against weight.
                    if (laiZi.size() >= ssss) {
                        List<Poker> add = new ArrayList<>(laiZi.subList(0, ssss));
                        result.add(add);
                    }

                }
                break;
                case 3://三连对
                {

                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

                    pokerMapByValue = getPokerMapByValue(laiZiNot);
                    ssss = 2;

                    // The same list is also stored under 14, so an ace can close a run after 13 as
                    // well as start one at 1.
                    if (pokerMapByValue.containsKey(1)) {
                        pokerMapByValue.put(14, pokerMapByValue.get(1));
                    }

                    // Window starts run from max(weight-1, 1) to 12 and cover i, i+1, i+2. Weight
                    // 5 gives 4-5-6 first, and the last window is 12-13-14.
                    int min = Math.max(weight - 1, 1);

                    for (int i = min; i < 13; i++) {

                        // Each window gets a fresh laiZi list. removeAll below takes the used
                        // cards out, so later gaps in the same window draw different cards.
                        List<Poker> laiZi_copy = copy(laiZi);
                        List<Poker> poker1 = pokerMapByValue.getOrDefault(i + 0, new ArrayList<>());
                        List<Poker> poker2 = pokerMapByValue.getOrDefault(i + 1, new ArrayList<>());
                        List<Poker> poker3 = pokerMapByValue.getOrDefault(i + 2, new ArrayList<>());
                        // Each value contributes at most two cards. Any shortfall in the three
                        // pairs must be covered by laiZi cards.
                        poker1 = poker1.subList(0, Math.min(poker1.size(), ssss));
                        poker2 = poker2.subList(0, Math.min(poker2.size(), ssss));
                        poker3 = poker3.subList(0, Math.min(poker3.size(), ssss));
                        if (poker1.size() + poker2.size() + poker3.size() + laiZi_copy.size() < ssss * 3) {
                            continue;
                        }
                        List<Poker> add = new ArrayList<>();
                        add.addAll(poker1);
                        add.addAll(poker2);
                        add.addAll(poker3);

                        if (poker1.size() < ssss) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, ssss - poker1.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        if (poker2.size() < ssss) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, ssss - poker2.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        if (poker3.size() < ssss) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, ssss - poker3.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        result.add(add);
                    }

                }
                break;

                case 4://三张
                {

                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

                    pokerMapByValue = getPokerMapByValue(laiZiNot);
                    Set<Integer> values1 = pokerMapByValue.keySet();
                    ssss = 3;
                    for (Integer value : values1) {
                        List<Poker> pokers = pokerMapByValue.get(value);
                        int size = pokers.size();
                        if (size + laiZi.size() < ssss) continue;
                        int pokerDaXiao = getPokerDaXiao(value, laiziValue);
                        if (pokerDaXiao <= weight) continue;

                        List<Poker> add = new ArrayList<>();
                        if (size < ssss) {
                            ArrayList<Poker> pokers2 = new ArrayList<>(laiZi.subList(0, ssss - size));
                            add.addAll(pokers2);
                        }
                        add.addAll(new ArrayList<>(pokers.subList(0, ssss - add.size())));
                        result.add(add);
                    }

                }
                break;
                case 5://三带二
                {
                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                    pokerMapByValue = getPokerMapByValue(laiZiNot);
                    Set<Integer> values1 = pokerMapByValue.keySet();
                    // Only the three's value is compared against weight. Any other value may
                    // supply the pair, but never laiZi cards alone. The pair's cards come first in
                    // each candidate.
                    for (Integer value1 : values1) {
                        // ssss must be reset here because the inner pair loop leaves it at 2.
                        ssss = 3;
                        List<Poker> laiZi_copy = copy(laiZi);
                        List<Poker> pokers = pokerMapByValue.get(value1);
                        int size1 = pokers.size();
                        if (size1 + laiZi_copy.size() < ssss) continue;
                        int pokerDaXiao = getPokerDaXiao(value1, laiziValue);
                        if (pokerDaXiao <= weight) continue;

                        List<Poker> add = new ArrayList<>();
                        if (size1 < ssss) {
                            ArrayList<Poker> cards = new ArrayList<>(laiZi_copy.subList(0, ssss - size1));
                            // Cards used for the three are removed, so the pair can only draw on
                            // what is left. Pair fills are not removed, because each pair choice
                            // is a separate candidate.
                            laiZi_copy.removeAll(cards);
                            add.addAll(cards);
                        }
                        add.addAll(new ArrayList<>(pokers.subList(0, ssss - add.size())));
                        ssss = 2;
                        for (Integer value2 : values1) {
                            if (value2.equals(value1)) continue;
                            List<Poker> pokers2 = pokerMapByValue.get(value2);
                            int size2 = pokers2.size();
                            if (size2 + laiZi_copy.size() < ssss) continue;
                            List<Poker> add2 = new ArrayList<>();
                            if (size2 < ssss) {
                                ArrayList<Poker> cards = new ArrayList<>(laiZi_copy.subList(0, ssss - size2));
                                add2.addAll(cards);
                            }
                            add2.addAll(new ArrayList<>(pokers2.subList(0, ssss - add2.size())));
                            add2.addAll(add);
                            result.add(add2);
                        }

                    }


                }
                break;
                case 6://两个相连的三张
                {

                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

                    pokerMapByValue = getPokerMapByValue(laiZiNot);
                    ssss = 3;

                    if (pokerMapByValue.containsKey(1)) {
                        pokerMapByValue.put(14, pokerMapByValue.get(1));
                    }
                    // Starts run from max(weight, 1) to 13 over i and i+1, so the highest run is
                    // 13 with 14.
                    int min = Math.max(weight, 1);
                    for (int i = min; i < 14; i++) {
                        List<Poker> laiZi_copy = copy(laiZi);
                        List<Poker> poker1 = pokerMapByValue.getOrDefault(i + 0, new ArrayList<>());
                        List<Poker> poker2 = pokerMapByValue.getOrDefault(i + 1, new ArrayList<>());
                        poker1 = poker1.subList(0, Math.min(poker1.size(), ssss));
                        poker2 = poker2.subList(0, Math.min(poker2.size(), ssss));

                        if (poker1.size() + poker2.size() + laiZi_copy.size() < 2 * ssss) {
                            continue;
                        }
                        List<Poker> add = new ArrayList<>();
                        add.addAll(poker1);
                        add.addAll(poker2);
                        if (poker1.size() < ssss) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, ssss - poker1.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        if (poker2.size() < ssss) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, ssss - poker2.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        result.add(add);
                    }

                }
                break;
                case 7://五张顺子
                {

                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

                    pokerMapByValue = getPokerMapByValue(laiZiNot);
                    ssss = 1;

                    if (pokerMapByValue.containsKey(1)) {
                        pokerMapByValue.put(14, pokerMapByValue.get(1));
                    }
                    // Five-card windows start from max(weight-3, 1) up to 10. Weight 8 gives 5-9
                    // first, and the last window is 10-14.
                    int min = Math.max(weight - 3, 1);
                    for (int i = min; i < 11; i++) {
                        List<Poker> laiZi_copy = copy(laiZi);
                        List<Poker> poker1 = pokerMapByValue.getOrDefault(i + 0, new ArrayList<>());
                        List<Poker> poker2 = pokerMapByValue.getOrDefault(i + 1, new ArrayList<>());
                        List<Poker> poker3 = pokerMapByValue.getOrDefault(i + 2, new ArrayList<>());
                        List<Poker> poker4 = pokerMapByValue.getOrDefault(i + 3, new ArrayList<>());
                        List<Poker> poker5 = pokerMapByValue.getOrDefault(i + 4, new ArrayList<>());

                        poker1 = poker1.subList(0, Math.min(poker1.size(), ssss));
                        poker2 = poker2.subList(0, Math.min(poker2.size(), ssss));
                        poker3 = poker3.subList(0, Math.min(poker3.size(), ssss));
                        poker4 = poker4.subList(0, Math.min(poker4.size(), ssss));
                        poker5 = poker5.subList(0, Math.min(poker5.size(), ssss));

                        if (poker1.size() + poker2.size() + poker3.size() + poker4.size() + poker5.size() + laiZi_copy.size() < 5 * ssss) {
                            continue;
                        }
                        List<Poker> add = new ArrayList<>();
                        add.addAll(poker1);
                        add.addAll(poker2);
                        add.addAll(poker3);
                        add.addAll(poker4);
                        add.addAll(poker5);
                        if (poker1.size() < ssss) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, ssss - poker1.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        if (poker2.size() < ssss) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, ssss - poker2.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        if (poker3.size() < ssss) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, ssss - poker3.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        if (poker4.size() < ssss) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, ssss - poker4.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        if (poker5.size() < ssss) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, ssss - poker5.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        result.add(add);
                    }

                }
                break;
                case 8://同花顺 按照花色分张
                {

                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

                    // Non-laiZi cards are grouped by color. Every laiZi card is appended to each
                    // group, and the group is searched as a type 7 run with weight lowered by 300.
                    // Weight 305, for example, searches runs as if the weight were 5. Runs found
                    // in all groups are concatenated.
                    Map<Integer, List<Poker>> PokerMapByColor = getPokerMapByColor(laiZiNot);
                    for (List<Poker> value : PokerMapByColor.values()) {
                        List<Poker> arrayList = copy(value);
                        arrayList.addAll(laiZi);
                        CardType cardTypex = new CardType();
                        cardTypex.setType(7);
                        cardTypex.setWeight(weight - 300);
                        List<List<Poker>> lists = typeCard(cardTypex, arrayList, laiziValue);
                        if (!lists.isEmpty()) {
                            result.addAll(lists);
                        }
                    }

                }
                break;
                case 9://5555+
                {

                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

                    pokerMapByValue = getPokerMapByValue(laiZiNot);
                    Set<Integer> values1 = pokerMapByValue.keySet();
                    ssss = 4;
                    for (Integer value : values1) {
                        List<Poker> pokers = pokerMapByValue.get(value);
                        int size = pokers.size();
                        if (size + laiZi.size() < ssss) continue;
                        int pokerDaXiao = getPokerDaXiao(value, laiziValue);

                        // This always equals size + laiZi.size(): every card of the value plus
                        // every laiZi card goes into one candidate, so only the largest group per
                        // value is offered.
                        int maxsize = Math.max(size + laiZi.size(), size);
                        // With n cards, the bonus is (n-3)*100 up to n=5 and (n-2)*100 above.
                        // Value 5 gives 105 with four cards, 205 with five and 405 with six.
                        int myweight = pokerDaXiao + (maxsize - (maxsize > 5 ? 2 : 3)) * 100;

                        if (myweight <= weight) continue;

                        List<Poker> add = new ArrayList<>();
                        if (size < maxsize) {
                            ArrayList<Poker> pokers2 = new ArrayList<>(laiZi.subList(0, maxsize - size));
                            add.addAll(pokers2);
                        }
                        add.addAll(pokers);

                        result.add(add);
                    }

                }
                break;
                case 10:
                {
                    // Type 10 always yields no candidates.
                    return result;

                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Sorts the arrangement's own list in place, by CardType weight ascending, then by type when
     * weights are equal. The returned list is the same object held by the arrangement.
     */
    private static List<GuandanPokers> bestCards(List<Poker> handCards, int laiziValue) {
        GuandanPokersWeight guandanPokersWeight = arrangePoker(handCards, laiziValue);
        List<GuandanPokers> guandanPokers = guandanPokersWeight.getGuandanPokers();
        guandanPokers.sort((o1, o2) -> {
            CardType cardType1 = o1.getCardType();
            CardType cardType2 = o2.getCardType();
            if (cardType1.getWeight().equals(cardType2.getWeight())) {
                return Integer.compare(cardType1.getType(), cardType2.getType());
            }
            return Integer.compare(cardType1.getWeight(), cardType2.getWeight());
        });
        return guandanPokers;
    }

}
