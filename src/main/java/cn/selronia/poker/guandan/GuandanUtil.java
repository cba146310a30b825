/*
 * Guandan card-game helpers that classify a group of cards into a type code and a comparable
 * weight (cardType), split a hand into playable groups (arrangePoker), and find groups that beat a
 * played type (typeCard, typeCard2, typeCard3, getBoom). A static initializer precomputes run,
 * plate and pair-run templates, plus every card that one or two wildcards could stand for; the run
 * finders and laizicomb read these tables. arrangePoker removes king bombs, then tries every order
 * of the formable types through the optimal* finders, which expand wildcards into placeholder
 * cards, search value maps recursively and swap placeholders back for real wildcards. Cards are
 * matched across copies by their number, and most methods work on copy() results; cardType sorts
 * the list it receives.
 */
package cn.selronia.poker.guandan;

import cn.selronia.common.IFunction;
import cn.selronia.poker.IPokerType;
import cn.selronia.poker.IPokers;
import cn.selronia.poker.Poker;
import cn.selronia.utils.CollectUtil;
import cn.selronia.utils.MathUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 掼蛋工具类
 */
@SuppressWarnings("all")
public class GuandanUtil {

    //$非法牌型
    public static final int CARDTYPE_ILLEGALCARD = -1;
    //$不出
    public static final int CARDTYPE_NOCARD = 0;
    //$单张
    public static final int CARDTYPE_SINGLECARD = 1;
    //$对子
    public static final int CARDTYPE_DOUBLECARD = 2;
    //$三连对
    public static final int CARDTYPE_DOUBLECARDLINETHREE = 3;
    //$三不带
    public static final int CARDTYPE_THREECARD = 4;
    //$三带2
    public static final int CARDTYPE_THREECARDTWO = 5;
    //$钢板
    public static final int CARDTYPE_THREECARDLINE = 6;
    //$顺子
    public static final int CARDTYPE_SINGLELINE = 7;
    //$同花顺
    public static final int CARDTYPE_SINGLELINESAMECOLOR = 8;
    //$炸弹
    public static final int CARDTYPE_BOMBCARD = 9;
    //$王炸
    public static final int CARDTYPE_BOMBCARDKING = 10;
    //$同花顺
    public static List<List<Poker>> initShunziTonghua = new ArrayList<>();
    /**
     * Keyed by the set of values. These must be filled before getShunzi, getGangban or getLianDui
     * is called, and their iteration order matters when wildcards are matched.
     */
    //$顺子唯一值Hashmap
    public static LinkedHashMap<Set<Integer>, List<Poker>> initShunzi = new LinkedHashMap();
    //$钢板
    public static LinkedHashMap<Set<Integer>, List<Poker>> initGangban = new LinkedHashMap();
    //$连对
    public static LinkedHashMap<Set<Integer>, List<Poker>> initLiandui = new LinkedHashMap();
    //$1张癞子任意组合
    public static Map<Integer, List<List<Poker>>> initLaiZi_1 = new HashMap<>();
    //$2张癞子任意组合
    public static Map<Integer, List<List<Poker>>> initLaiZi_2 = new HashMap<>();

    static {
        // Fills initShunziTonghua: for each color code 1 to 4 and each start value 1 to 10, a list
        // of five cards of that color with consecutive values, 40 lists in all. Start 10 gives
        // values 10 to 14, so here the top run ends in 14, unlike the templates below, which store
        // that ace as 1.
        for (int i = 1; i < 5; i++) {
            for (int j = 1; j < 11; j++) {
                List<Poker> shunzi = new ArrayList<>();
                for (int k = j; k < j + 5; k++) {
                    Poker poker = new Poker();
                    poker.setColor(i);
                    poker.setValue(k);
                    shunzi.add(poker);
                }
                initShunziTonghua.add(shunzi);
            }
        }
        //提前计算顺子
        for (int i = 9; i >= 0; i--) {
            // Straight templates start at i+1 for i from 9 down to 0, so they are inserted from
            // 10-11-12-13-ace down to 1-2-3-4-5. initShunzi keeps that order, so getShunzi's
            // wildcard scan meets the highest fitting run first.
            int n1 = i + 1;
            int n2 = i + 2;
            int n3 = i + 3;
            int n4 = i + 4;
            int n5 = i + 5;
            // The ace above 13 is stored as value 1, so the top template's key is {10, 11, 12, 13,
            // 1} and matches a hand that holds its ace under its real value.
            if (n5 == 14) n5 = 1;
            List<Poker> pokerShunzi = Arrays.asList(new Poker(null, n1, null),
                    new Poker(null, n2, null),
                    new Poker(null, n3, null),
                    new Poker(null, n4, null),
                    new Poker(null, n5, null));
            //初始化看手中是否有顺子的HashMap
            Set<Integer> valueShunzi = CollectUtil.getSet(pokerShunzi, Poker::getValue);
            // Keyed by the set of the five values, which all differ, so a wildcard-free hand
            // matches only when its five distinct values equal a key exactly.
            initShunzi.put(valueShunzi, pokerShunzi);
        }
        //提前计算钢板
        for (int i = 12; i >= 0; i--) {
            // Plate templates hold three cards each of two adjacent values, from (13, 1) down to
            // (1, 2): 13 plates, inserted highest first for the same reason as the straights.
            int n1 = i + 1;
            int n2 = i + 2;
            // As with straights, 14 becomes 1, so the 13-ace plate is keyed {13, 1}.
            if (n2 == 14) n2 = 1;
            List<Poker> pokerGangban = Arrays.asList(new Poker(null, n1, null),
                    new Poker(null, n1, null),
                    new Poker(null, n1, null),
                    new Poker(null, n2, null),
                    new Poker(null, n2, null),
                    new Poker(null, n2, null));
            //初始化看手中是否有钢板的HashMap
            Set<Integer> valueGangban = CollectUtil.getSet(pokerGangban, Poker::getValue);
            // The key is the two-value set, so getGangban can match a hand by its distinct values
            // alone.
            initGangban.put(valueGangban, pokerGangban);
        }
        //提前计算连对
        for (int i = 11; i >= 0; i--) {
            // Pair-run templates hold two cards each of three adjacent values, from (12, 13, 1)
            // down to (1, 2, 3): 12 in all, highest first.
            int n1 = i + 1;
            int n2 = i + 2;
            int n3 = i + 3;
            // Same ace rule: the 12-13-ace run is keyed {12, 13, 1}.
            if (n3 == 14) n3 = 1;
            List<Poker> pokerLiandui = Arrays.asList(new Poker(null, n1, null),
                    new Poker(null, n1, null),
                    new Poker(null, n2, null),
                    new Poker(null, n2, null),
                    new Poker(null, n3, null),
                    new Poker(null, n3, null));
            //初始化看手中是否有连对的HashMap
            Set<Integer> valueLiandui = CollectUtil.getSet(pokerLiandui, Poker::getValue);
            initLiandui.put(valueLiandui, pokerLiandui);
        }
        // A 52-card deck without kings whose cards all carry a null number; laizibuquan1 later
        // uses a null number to recognise these cards as placeholders that must be swapped for a
        // real wildcard.
        List<Poker> pokers1 = createPokers(1, false, null, false);
        // initLaiZi_1 maps each possible wildcard value 1 to 13 to every card a single wildcard
        // may stand for, each as a one-card list. That is the whole deck except one card, so 51
        // lists per value.
        for (int value = 1; value <= 13; value++) {
            List<List<Poker>> temp = new ArrayList<>();
            for (Poker poker : pokers1) {
                // The card skipped is the HONGTAO card of this value, the one getLaiZiOrNot
                // classes as the wildcard itself.
                if (poker.getColor().equals(Poker.Color.HONGTAO.getType()) && poker.getValue().equals(value)) continue;
                List<Poker> gs = new ArrayList<>();
                gs.add(poker);
                temp.add(gs);
            }
            initLaiZi_1.put(value, temp);

        }
        for (Integer value : initLaiZi_1.keySet()) {
            List<List<Poker>> temp = initLaiZi_1.get(value);
            // Flattens the one-card lists back into the 51 candidate cards for this value.
            List<Poker> pokers = mergeTogher(temp);
            //两两组合
            for (int i = 0; i < pokers.size(); i++) {
                // j starts at i, so a card may pair with itself and each unordered pair appears
                // once: 51 + 50 + ... + 1 = 1326 two-card lists per value, used when a hand holds
                // exactly two wildcards.
                for (int j = i; j < pokers.size(); j++) {
                    List<Poker> add = new ArrayList<>();
                    Poker poker1 = pokers.get(i);
                    Poker poker2 = pokers.get(j);
                    add.add(poker1);
                    add.add(poker2);
                    // getOrDefault followed by put creates the value's list on its first pair and
                    // keeps appending to it afterwards.
                    List<List<Poker>> listList = initLaiZi_2.getOrDefault(value, new ArrayList<>());
                    listList.add(add);
                    initLaiZi_2.put(value, listList);
                }
            }
        }
        // Printed to stderr once, when the class is initialised.
        System.err.println("guandan工具已加载成功!");
    }

    /**
     * Has no body. Calling it still triggers class initialisation, so the tables above are built
     * before the first real call.
     */
    public static void init() {
    }

    /**
     * 获取王炸（两张大王加两张小王）
     */
    private static List<List<Poker>> getBomKing(List<Poker> cards) {
        // Collects king bombs. Each group is two value-100 and two value-99 cards of color KING,
        // and the input list is only read.
        List<List<Poker>> result = new ArrayList<>();
        // Fewer than four cards cannot hold two of each king.
        if (null == cards || cards.size() < 4) return result;
        List<Poker> da = null;
        List<Poker> xiao = null;
        for (Poker card : cards) {
            // Only cards of color KING count: value 100 goes to da, value 99 to xiao, and any
            // other value of that color is ignored.
            if (card.getColor().equals(Poker.Color.KING.getType())) {
                if (card.getValue().equals(100)) {
                    if (null == da) da = new ArrayList<>();
                    da.add(card);
                }
                if (card.getValue().equals(99)) {
                    if (null == xiao) xiao = new ArrayList<>();
                    xiao.add(card);
                }
            }
        }
        // Both kings must appear at least twice; one 100 with three 99s yields no group.
        if (null == da || null == xiao || da.size() <= 1 || xiao.size() <= 1) return result;
        int min = Math.min(da.size(), xiao.size());
        // Rounds the smaller count down to even, and the loop then builds min / 2 groups. Example:
        // three 100s and two 99s give min 2 and one group; four of each give two groups.
        min = min - min % 2;
        for (int i = 0; i < min / 2; i++) {
            List<Poker> pokers = new ArrayList<>(4);
            // Group i takes slots 2i and 2i+1 from each list, so no king appears in two groups;
            // the subList views are copied into the group.
            pokers.addAll(new ArrayList<>(da.subList(i * 2, i * 2 + 2)));
            pokers.addAll(new ArrayList<>(xiao.subList(i * 2, i * 2 + 2)));
            result.add(pokers);
        }
        return result;
    }

    /**
     * 求数组的组合
     *
     * @param pokers 数组
     * @param m      子数组元素个数
     * @return 子数组
     */
    public static List<List<Poker>> combination(List<Poker> pokers, int m) {
        // Enumerates every m-card subset of pokers in a fixed order, each as its own list that
        // keeps the input's relative order.
        int i, j, l, k = 0, n;
        List<List<Poker>> resultList = new ArrayList<>();
        // When the list has no more than m cards, the single combination is the input list itself,
        // not a copy.
        if (pokers.size() <= m) {
            resultList.add(pokers);
            return resultList;
        }
        n = pokers.size();
        boolean end = false;
        // tempNum marks chosen positions with 1. It starts with the first m positions set, which
        // is the first combination in this order.
        int[] tempNum = new int[n];

        // 初始化标记数组
        for (i = 0; i < n; i++) {
            if (i < m)
                tempNum[i] = 1;
            else
                tempNum[i] = 0;
        }

        List<Poker> result = new ArrayList<>(m);

        // 首次输出第一个子数组（1在前）
        for (i = 0, j = 0; i < n; i++) {
            if (tempNum[i] == 1) {
                // j equals the current size, so add(j, x) appends and the subset keeps input
                // order.
                result.add(j, pokers.get(i));
                j++;
            }
        }
        resultList.add(result);

        // 循环输出剩余的子数组
        while (true) {
            // Each pass turns the first "10" in tempNum into "01" and packs the ones before it to
            // the far left. Trace for n=4, m=2: 1100, 1010, 0110, 1001, 0101, 0011, six
            // combinations.
            boolean findFirst = false;
            boolean swap = false;
            for (i = 0; i < n; i++) {
                // 查找10组合中的第一个1位置，初始化
                if (!findFirst && tempNum[i] == 1) {
                    // k is the position of the first 1 in this pass.
                    k = i;
                    findFirst = true;
                }
                // 找到第一个10组合
                if (tempNum[i] == 1 && tempNum[i + 1] == 0) {
                    // 10变为01
                    tempNum[i] = 0;
                    // Shifting that 1 one place right gives the next combination.
                    tempNum[i + 1] = 1;

                    swap = true;
                    // 将该10组合左边的1全部移到数组最左端
                    for (l = 0; l < i - k; l++) {
                        // Copies the i-k ones that lay between k and i to the front. Example: 0110
                        // has k=1, i=2; the swap gives 0101, and this packing plus the clearing
                        // below gives 1001.
                        tempNum[l] = tempNum[l + k];
                    }
                    // 其余位置置0
                    for (l = i - k; l < i; l++) {
                        // Clears the slots those moved ones left behind.
                        tempNum[l] = 0;
                    }

                    // 所有1都已移到数组末尾时结束
                    if (k == i && i + 1 == n - m) {
                        // When the shifted 1 was also the first 1 and stood at n-m-1, every 1 now
                        // sits at the tail, so this combination is the last one. For n=4, m=2 this
                        // happens on the step from 0101 to 0011.
                        end = true;
                    }
                }
                if (swap) break;
            }
            result = new ArrayList<>(m);
            for (i = 0, j = 0; i < n; i++) {
                if (tempNum[i] == 1) {
                    result.add(j, pokers.get(i));
                    j++;
                }
            }
            // Each combination is a new list, but the card objects are the input's own.
            resultList.add(result);
            if (end) {
                break;
            }
        }

        return resultList;
    }

    /**
     * Arranges a fixed 17-card sample hand, holding one card of each king value, with wildcard
     * value 4, then prints 1; the arrangement itself is not printed.
     */
    public static void main(String[] args) {
        List<Poker> pokers = new ArrayList();
        pokers.add(Poker.大王);
        pokers.add(Poker.小王);
        pokers.add(Poker.梅花J);
        pokers.add(Poker.方块A);
        pokers.add(Poker.方块Q);
        pokers.add(Poker.梅花8);
        pokers.add(Poker.梅花8);
        pokers.add(Poker.方块8);
        pokers.add(Poker.黑桃8);
        pokers.add(Poker.红桃7);
        pokers.add(Poker.黑桃7);
        pokers.add(Poker.黑桃6);
        pokers.add(Poker.方块5);
        pokers.add(Poker.梅花5);
        pokers.add(Poker.方块4);
        pokers.add(Poker.方块3);
        pokers.add(Poker.方块2);
        // The sample adds one constant twice. newList copies each entry and numbers the copies by
        // position, so the two become distinct to deletePoker.
        pokers = newList(pokers);
        GuandanUtil.arrangePoker(pokers, 4);
        System.out.println(1);
    }

    /**
     * 复制手牌并按顺序编号
     */
    public static List<Poker> newList(List<Poker> cards) {
        // Copies every card and numbers the copies 0, 1, 2 ... by position, so the result can pass
        // through the number-based removals in arrangePoker and the optimal* finders. The input
        // list and its cards are not changed.
        List<Poker> copy = copy(cards);
        for (int x = 0; x < copy.size(); x++) {
            copy.get(x).setNumber(x);
        }
        return copy;
    }

    public static List<Poker> deal(List<Poker> myHandCards, List<Poker> pokerList, LinkedHashMap<Integer, Integer> typeNums, int laiziValue) {
        List<Poker> result = new ArrayList<>();
        Set<Integer> values = CollectUtil.getSet(myHandCards, Poker::getValue);
        List<Poker> chongfu_not = new ArrayList<>();
        for (Poker poker : pokerList) {
            if (!values.contains(poker.getValue())) chongfu_not.add(poker);
        }
        Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(chongfu_not, laiziValue);
        List<Poker> cards = laiZiOrNot.get(2);
        List<Poker> king = laiZiOrNot.get(3);
        for (Integer type : typeNums.keySet()) {
            Integer num = typeNums.get(type);
            if (num < 1) continue;
            switch (type) {
                case CARDTYPE_DOUBLECARD:
                    //发对子
                    Map<Integer, List<Poker>> pokerMapByValue = getPokerMapByValue(cards);
                    List<List<Poker>> duizis = new ArrayList<>(pokerMapByValue.values());
                    Collections.shuffle(duizis);
                    for (List<Poker> duizi : duizis) {
                        if (duizi.size() < 2) continue;
                        if (num < 1) break;
                        num--;
                        List<Poker> newduizi = new ArrayList<>(duizi.subList(0, 2));
                        deletePoker(cards, newduizi, Poker::getNumber);
                        result.addAll(newduizi);
                    }
                    break;
                case CARDTYPE_THREECARD:
                    //发三个头:不带癞子
                    pokerMapByValue = getPokerMapByValue(cards);
                    List<List<Poker>> sangetous = new ArrayList<>(pokerMapByValue.values());
                    Collections.shuffle(sangetous);
                    for (List<Poker> sangetou : sangetous) {
                        if (sangetou.size() < 3) continue;
                        if (num < 1) break;
                        num--;
                        List<Poker> newSangetou = new ArrayList(sangetou.subList(0, 3));
                        deletePoker(cards, newSangetou, Poker::getNumber);
                        result.addAll(newSangetou);
                    }
                    break;
                case CARDTYPE_SINGLELINESAMECOLOR:
                    Map<Integer, List<Poker>> pokerMapByColor = getPokerMapByColor(cards);
                    pokerMapByColor.remove(Poker.Color.KING.getType());
                    List<List<Poker>> sameColors = new ArrayList<>(pokerMapByColor.values());
                    Collections.shuffle(sameColors);
                    for (List<Poker> sameColor : sameColors) {
                        if (num < 1) break;
                        //查找最优顺子的情况
                        List<List<Poker>> sameColorShunzi = optimalSingleLine(sameColor, laiziValue);
                        if (sameColorShunzi.isEmpty()) continue;
                        Collections.shuffle(sameColorShunzi);
                        List<List<Poker>> sameColorShunzi_ = sameColorShunzi.subList(0, Math.min(sameColorShunzi.size(), num));
                        num = num - sameColorShunzi_.size();
                        List<Poker> pokers = mergeTogher(sameColorShunzi_);
                        deletePoker(cards, pokers, Poker::getNumber);
                        result.addAll(pokers);
                    }
                    break;
                case CARDTYPE_BOMBCARD:
                    //发炸弹
                    pokerMapByValue = getPokerMapByValue(cards);
                    List<List<Poker>> booms = new ArrayList<>(pokerMapByValue.values());
                    Collections.shuffle(booms);
                    for (List<Poker> boom : booms) {
                        if (boom.size() < 4) continue;
                        if (num < 1) break;
                        num--;
                        deletePoker(cards, boom, Poker::getNumber);
                        result.addAll(boom);
                    }
                    break;
                case CARDTYPE_BOMBCARDKING:
                    //发王炸
                    if (null == king || king.isEmpty()) continue;
                    if (num < 1) break;
                    result.addAll(king);
                    laiZiOrNot.remove(3);
                    deletePoker(cards, king, Poker::getNumber);
                    king = null;
                    break;
                default:
            }
        }
        return result;
    }

    /**
     * 最优同花顺的情况
     */
    public static List<List<Poker>> optimalSingleSameColor(List<Poker> cards, int laiziValue) {
        return optimalSingleLine(cards, laiziValue, true);
    }

    /**
     * 针对同花顺处理
     */
    public static List<List<Poker>> optimalSingleLineSameColor(List<Poker> cards, int laiziValue) {
        List<Poker> cards_copy = copy(cards);
        List<List<Poker>> result = new ArrayList<>();
        //小于5张手牌都无法组成顺子
        if (cards_copy.size() < 5) return result;
        Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(cards_copy, laiziValue);
        List<Poker> laiZiNot = laiZiOrNot.getOrDefault(2, new ArrayList<>());
        List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
        Set<Integer> hashcode = new HashSet<>();
        List<List<Poker>> tonghuashun = new ArrayList<>();
        // Groups the non-wild cards by color; each color is searched on its own.
        Map<Integer, List<Poker>> pokerMapByColor = getPokerMapByColor(laiZiNot);
        for (Integer key_ : pokerMapByColor.keySet()) {
            List<Poker> values = pokerMapByColor.get(key_);
            values = CollectUtil.distinct(values, Poker::getValue);
            values.sort(Comparator.comparingInt(Poker::getValue));
            for (int i = 0; i < values.size(); i++) {
                //剩余的牌加上癞子也凑不够5张时停止
                if (!(values.size() - i >= 5 - laiZi.size())) {
                    break;
                }
                Poker poker1 = values.get(i);
                Poker poker2 = values.get(i + 1);
                Poker poker3 = values.get(i + 2);
                Poker poker4 = null;
                if (values.size() > i + 3) {
                    poker4 = values.get(i + 3);
                }
                Poker poker5 = null;
                if (values.size() > i + 4) {
                    poker5 = values.get(i + 4);
                }
                List<Poker> shunzi = null;
                List<Poker> shunzi1 = new ArrayList<>();
                shunzi1.add(copy(poker1));
                shunzi1.add(copy(poker2));
                shunzi1.add(copy(poker3));
                shunzi = getShunzi(shunzi1, Math.min(5 - shunzi1.size(), laiZi.size()));
                if (!shunzi.isEmpty()) {
                    int hash = Objects.hash(key_, hashCode_value(shunzi));
                    if (!hashcode.contains(hash)) {
                        List<Poker> new_shunzi = copy(shunzi1);
                        //只需要带入手中有的癞子用以组队
                        new_shunzi.addAll(copy(laiZi.subList(0, 5 - shunzi1.size())));
                        tonghuashun.add(new_shunzi);
                        hashcode.add(hash);
                    }
                }
                if (null != poker4) {
                    shunzi1.add(copy(poker4));
                }
                shunzi = getShunzi(shunzi1, Math.min(5 - shunzi1.size(), laiZi.size()));
                if (!shunzi.isEmpty()) {
                    int hash = Objects.hash(key_, hashCode_value(shunzi));
                    if (!hashcode.contains(hash)) {
                        List<Poker> new_shunzi = copy(shunzi1);
                        //只需要带入手中有的癞子用以组队
                        new_shunzi.addAll(copy(laiZi.subList(0, 5 - shunzi1.size())));
                        tonghuashun.add(new_shunzi);
                        hashcode.add(hash);
                    }
                }
                if (null != poker5) {
                    shunzi1.add(copy(poker5));
                }
                shunzi = getShunzi(shunzi1, Math.min(5 - shunzi1.size(), laiZi.size()));
                if (!shunzi.isEmpty()) {
                    int hash = Objects.hash(key_, hashCode_value(shunzi));
                    if (!hashcode.contains(hash)) {
                        List<Poker> new_shunzi = copy(shunzi1);
                        //只需要带入手中有的癞子用以组队
                        new_shunzi.addAll(copy(laiZi.subList(0, 5 - shunzi1.size())));
                        tonghuashun.add(new_shunzi);
                        hashcode.add(hash);
                    }
                }

            }
        }
        return tonghuashun;
    }

    public enum CardTypeEnum {

        /**
         * 非法牌型
         */
        CARDTYPE_ILLEGALCARD(-1, "非法牌型"),
        /**
         * 不出
         */
        CARDTYPE_NOCARD(0, "不出"),
        /**
         * 单张
         */
        CARDTYPE_SINGLECARD(1, "单张"),
        /**
         * 对子
         */
        CARDTYPE_DOUBLECARD(2, "对子"),
        /**
         * 连对
         */
        CARDTYPE_DOUBLECARDLINETHREE(3, "三连对"),
        /**
         * 三不带
         */
        CARDTYPE_THREECARD(4, "三不带"),
        /**
         * 三带二
         */
        CARDTYPE_THREECARDTWO(5, "三带二"),
        /**
         * 钢板(飞机)
         */
        CARDTYPE_THREECARDLINE(6, "钢板"),
        /**
         * 顺子
         */
        CARDTYPE_SINGLELINE(7, "顺子"),
        /**
         * 同花顺
         */
        CARDTYPE_SINGLELINESAMECOLOR(8, "同花顺"),
        /**
         * 炸弹
         */
        CARDTYPE_BOMBCARD(9, "炸弹"),
        /**
         * 王炸
         */
        CARDTYPE_BOMBCARDKING(10, "王炸");

        private final int type;
        private final String desc;

        CardTypeEnum(int type, String desc) {
            this.type = type;
            this.desc = desc;
        }

        public int getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        public static CardTypeEnum get(Integer type) {
            for (CardTypeEnum eventEnum : CardTypeEnum.values()) {
                if (type.equals(eventEnum.getType())) {
                    return eventEnum;
                }
            }
            return null;
        }
    }

    /**
     * 整理后的手牌及其权重
     * Holder for an arrangement: the source cards, the groups they were split into, and a total
     * weight. Lists are stored by reference, not copied.
     */
    public static class GuandanPokersWeight {
        //原始牌矩阵
        private List<Poker> pokers;
        //解析后的掼蛋牌
        private List<GuandanPokers> guandanPokers;
        //指数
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
     * Card types arrangePoker uses when none are given.
     * Type codes tried by arrangePoker; it enumerates every order of the types that can be formed,
     * so this order only sets the probe order.
     */
    public static final List<Integer> arrlist = Arrays.asList(CARDTYPE_SINGLELINE, CARDTYPE_SINGLELINESAMECOLOR, CARDTYPE_THREECARDLINE, CARDTYPE_THREECARD, CARDTYPE_DOUBLECARD, CARDTYPE_DOUBLECARDLINETHREE, CARDTYPE_BOMBCARD);
    public static final int maxNum = 100;

    public static boolean hasLaizi(List<Poker> cardss, int laiziValue) {
        if (null == cardss || cardss.isEmpty()) return false;
        for (Poker poker : cardss) {
            if (poker.getValue().equals(laiziValue) && poker.getColor().equals(Poker.Color.HONGTAO.getType())) {
                return true;
            }
        }
        return false;
    }

    public static GuandanPokersWeight arrangePoker(List<Poker> cardss, int laiziValue) {
        return arrangePoker(cardss, laiziValue, arrlist, true);
    }

    public static GuandanPokersWeight arrangePoker(List<Poker> cardss, int laiziValue, boolean sortByWeight) {
        return arrangePoker(cardss, laiziValue, arrlist, sortByWeight);
    }

    private static final ArrayList defaultList = new ArrayList();
    private static final HashMap<?, ?> defaultMap = new HashMap<>();

    /**
     * 理牌
     *
     * @param cardss       传入的牌
     * @param laiziValue   赖子值
     * @param arrlist      排序类型
     * @param sortByWeight true取总权重最大的方案, false取组数最少的方案
     */
    public static GuandanPokersWeight arrangePoker(List<Poker> cardss, int laiziValue, List<Integer> arrlist, boolean sortByWeight) {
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
                CardType cardType = new CardType(CARDTYPE_BOMBCARDKING, 1000);
                guandanPokers.setWeight(getPokerWeight(cardType, pokers));
                guandanPokers.setCardType(cardType);
                result.getGuandanPokers().add(guandanPokers);
                result.setWeightCount(result.getWeightCount() + guandanPokers.getWeight());
                deletePoker(cards, pokers, Poker::getNumber);
            }
        }

        List<Integer> myArrlist = new ArrayList<>();
        for (Integer type : arrlist) {
            switch (type) {
                case CARDTYPE_DOUBLECARDLINETHREE:/* 双对 */ {
                    List<List<Poker>> duizilist = optimalDoubleLine(cards, laiziValue);
                    if (!duizilist.isEmpty()) {
                        myArrlist.add(type);
                    }
                }
                break;
                case CARDTYPE_DOUBLECARD:/* 对子 */ {
                    List<List<Poker>> duizilist = mergeSame(cards, 2, true, true);
                    if (duizilist.size() > 0) {
                        myArrlist.add(type);
                    }
                }
                break;
                case CARDTYPE_SINGLELINE:/* 顺子 */ {
                    List<List<Poker>> shunziList = optimalSingleLine(cards, laiziValue);
                    if (!shunziList.isEmpty()) {
                        myArrlist.add(type);
                    }
                }
                break;
                case CARDTYPE_SINGLELINESAMECOLOR:/* 同花顺 */ {
                    List<List<Poker>> shunziList_sameColor = optimalSingleSameColor(cards, laiziValue);
                    if (!shunziList_sameColor.isEmpty()) {
                        myArrlist.add(type);
                    }
                }
                break;
                case CARDTYPE_THREECARDLINE:/* 钢板 */ {
                    List<List<Poker>> sangetoulist1 = optimalGangban(cards, laiziValue);
                    if (!sangetoulist1.isEmpty()) {
                        myArrlist.add(type);
                    }
                }
                break;
                case CARDTYPE_BOMBCARD:/* 炸弹 */ {
                    List<List<Poker>> zhadanlist = optimalBomb(cards, laiziValue);
                    if (!zhadanlist.isEmpty()) {
                        myArrlist.add(type);
                    }
                }
                break;
                case CARDTYPE_THREECARD:/* 三个头 */ {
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
            myArrlist.remove((Integer) CARDTYPE_THREECARD);
            myArrlist.remove((Integer) CARDTYPE_DOUBLECARD);
        }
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
        Map<Integer, List<List<Poker>>> arrangeByHash = new HashMap<>();
        List<String[]> permutation = permutationNoRepeat(myArrlist);
        for (String[] permuta : permutation) {
            List<List<Poker>> sb = new ArrayList<>();
            // 牌的copy
            List<Poker> cards_copy = copy(cards);
            for (String types : permuta) {
                int type = Integer.parseInt(types);
                switch (type) {
                    case CARDTYPE_DOUBLECARDLINETHREE: {
                        // 连对
                        List<List<Poker>> lianduis = optimalDoubleLine(cards_copy, laiziValue);
                        if (lianduis.size() > 0) {
                            sb.addAll(lianduis);
                            deletePoker(cards_copy, mergeTogher(lianduis), Poker::getNumber);
                        }
                    }
                    break;
                    case CARDTYPE_DOUBLECARD: {
                        // 对子
                        List<List<Poker>> duiziList1 = mergeSame(cards_copy, 2, false, false);
                        if (duiziList1.size() > 0) {
                            sb.addAll(duiziList1);
                            deletePoker(cards_copy, mergeTogher(duiziList1), Poker::getNumber);
                        }
                    }
                    break;
                    case CARDTYPE_THREECARD: {
                        List<List<Poker>> sangetouList = mergeSame(cards_copy, 3, true, false);
                        if (sangetouList.size() > 0) {
                            sb.addAll(sangetouList);
                            deletePoker(cards_copy, mergeTogher(sangetouList), Poker::getNumber);
                        }
                    }
                    break;
                    case CARDTYPE_THREECARDLINE: {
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
                    case CARDTYPE_SINGLELINE: {
                        List<List<Poker>> shunziList = optimalSingleLine(cards_copy, laiziValue);
                        if (shunziList.size() > 0) {
                            sb.addAll(shunziList);
                            deletePoker(cards_copy, mergeTogher(shunziList), Poker::getNumber);
                        }
                    }
                    break;
                    case CARDTYPE_SINGLELINESAMECOLOR: {
                        List<List<Poker>> shunziList_sameColor = optimalSingleSameColor(cards_copy, laiziValue);
                        if (shunziList_sameColor.size() > 0) {
                            sb.addAll(shunziList_sameColor);
                            deletePoker(cards_copy, mergeTogher(shunziList_sameColor), Poker::getNumber);
                        }
                    }
                    break;
                    case CARDTYPE_BOMBCARD: {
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
                int hash = hashCode2(sb);
                if (!arrangeByHash.containsKey(hash)) {
                    arrangeByHash.put(hash, sb);
                    arrangeFinal.add(sb);
                }
            }
        }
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
            guandanPokersWeights.sort(Comparator.comparingDouble(GuandanPokersWeight::getWeightCount));
        } else {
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
        for (int i = cards_copy.size() - 1; i >= 0; i--) {
            Poker poker = cards_copy.get(i);
            if (poker.getColor().equals(Poker.Color.KING.getType())) {
                cards_copy.remove(i);
            }
        }
        List<List<Poker>> result = new ArrayList<>();
        if (cards_copy.size() < 4) {
            return result;
        }
        //分赖子和非赖子
        Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(cards_copy, laiziValue);
        // 非赖子
        List<Poker> laiZiNot = laiZiOrNot.getOrDefault(2, new ArrayList<>());
        // 赖子
        List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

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
            addDistinct_value(groups, dd, hashcodes);
        }
        result = optimalBomb(groups);
        //赖子补全
        laizibuquan2(result, laiZi);
        if (!result.isEmpty() && laiZi.size() > 0) {
            deletePoker(cards_copy, mergeTogher(result), Poker::getNumber);
            List<List<Poker>> lists = optimalBomb(cards_copy, laiziValue);
            if (!lists.isEmpty()) {
                result.addAll(lists);
            }
        }
        return result;
    }

    public static List<List<Poker>> optimalBomb(List<Map<Integer, List<Poker>>> maps) {
        List<List<Poker>> result = new ArrayList<>();
        Map<Integer, List<List<List<Poker>>>> candidatesByCount = new HashMap<>();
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
                int hashCode = hashCode2_value(group);
                if (hashcodes.contains(hashCode)) {
                    continue;
                }
                hashcodes.add(hashCode);
                //有相同数量炸弹，都存着
                List<List<List<Poker>>> orDefault = candidatesByCount.getOrDefault(group.size(), new ArrayList<>());
                orDefault.add(group);
                candidatesByCount.put(group.size(), orDefault);
            }
        }
        Optional<Integer> max = candidatesByCount.keySet().stream().max(Integer::compareTo);
        if (max.isPresent()) {
            List<List<List<Poker>>> lists = candidatesByCount.get(max.get());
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

    public static double getPokerWeight(CardType cardType, List<Poker> pokers) {
        double weightBase = 0, weightExtra = 0;
        switch (cardType.getType()) {
            case CARDTYPE_SINGLECARD:/* 单张 */
                weightBase = -1.5;
                if (pokers.get(0).getValue().equals(99)) {
                    weightExtra = 1 + 0.1;
                } else if (pokers.get(0).getValue().equals(100)) {
                    weightExtra = 1 + 0.25;
                } else if (pokers.get(0).getValue().equals(Poker.Color.HONGTAO.getType())) {
                    weightExtra = 0;
                } else {
                    weightExtra = (double) cardType.getWeight() / 25;
                }
                break;
            case CARDTYPE_DOUBLECARD:/* 对子 */
                weightBase = -0.25 / 2;
                if (pokers.get(0).getValue().equals(99)) {
                    weightExtra = 1 + 0.1;
                } else if (pokers.get(0).getValue().equals(100)) {
                    weightExtra = 1 + 0.25;
                } else {
                    weightExtra = cardType.getWeight() / 21.75;
                }
                break;
            case CARDTYPE_DOUBLECARDLINETHREE: {
                /* 双连对 按 类型加value */
                weightBase = (1.2 / 8) * pokers.size() / 2;
                for (int index = 0; index < pokers.size() / 2; index++) {
                    weightExtra += (double) (cardType.getWeight() - index) / 20;
                }
                break;
            }
            case CARDTYPE_THREECARD: /* 三个头 */
                weightBase = 1.15 / 2;
                weightExtra = (double) cardType.getWeight() / 20;
                break;
            case CARDTYPE_THREECARDTWO:/* 葫芦 */
                weightBase = 1.35 / 2;
                weightExtra = (double) cardType.getWeight() / 20;
                break;
            case CARDTYPE_THREECARDLINE:/* 钢板 */
                weightBase = (1.25 / 2) * pokers.size() / 3;
                for (int index = 0; index < pokers.size() / 3; index++) {
                    weightExtra += (double) (cardType.getWeight() - index) / 20;
                }
                break;
            case CARDTYPE_SINGLELINE:/* 顺子 */
                weightBase = 2.95 / 2;
                weightExtra = (double) cardType.getWeight() / 20;
                break;
            case CARDTYPE_SINGLELINESAMECOLOR:/* 同花顺 */
                weightBase = 4.31 / 2;
                weightExtra = 1.38875 + ((double) cardType.getWeight() / 100) / 20;
                break;
            case CARDTYPE_BOMBCARD: {
                /* 炸弹 */
                weightBase = 4.31 / 2;
                weightExtra = (double) pokers.size() / 4 + ((double) cardType.getWeight() / 100) / 20;
                break;
            }
            case CARDTYPE_BOMBCARDKING:/* 王炸 */
                weightBase = 4.31 / 2;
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
        if (cards_copy.size() < 6) {
            return result;
        }
        //分赖子和非赖子
        Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(cards_copy, laiziValue);
        // 非赖子
        List<Poker> laiZiNot = laiZiOrNot.getOrDefault(2, new ArrayList<>());
        // 赖子
        List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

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
            if (dd.size() < 2) {
                continue;
            }
            addDistinct_value(groups, dd, hashcodes);
            //如果有A
            if (dd.containsKey(1)) {
                HashMap<Integer, List<Poker>> replaced = new LinkedHashMap<>(dd);
                replaced.replaceAll((integer, pokers) -> copy(pokers));
                // 将A变成14
                replaced.put(14, replaced.remove(1));
                addDistinct_value(groups, replaced, hashcodes);
            }
        }
        result = optimalGangban(groups);
        //赖子补全
        laizibuquan2(result, laiZi);
        if (!result.isEmpty() && laiZi.size() > 0) {
            deletePoker(cards_copy, mergeTogher(result), Poker::getNumber);
            List<List<Poker>> lists = optimalGangban(cards_copy, laiziValue);
            if (!lists.isEmpty()) {
                result.addAll(lists);
            }
        }
        return result;
    }


    private static List<List<Poker>> optimalSanDaiEr(List<Poker> cards, int laiziValue) {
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
            for (int i = values.size()-1; i >= 0; --i) {
                Integer value = values.get(i);
                if (dd.getOrDefault(value, defaultList).size() < 3) dd.remove(value);
            }

            dd.remove(100);
            dd.remove(99);

            if (dd.size() < 2) continue;
            addDistinct_value(candidates, dd, hashcodes);
            if (dd.containsKey(1)) {
                HashMap<Integer, List<Poker>> b= new LinkedHashMap<>(dd);
                b.replaceAll((integer, pokers) -> copy(pokers));
                b.put(14, b.remove(1));
                addDistinct_value(candidates, b, hashcodes);
            }
        }
        result = optimalGangban(candidates);
        laizibuquan2(result, laiZi);

        if (!result.isEmpty() && laiZi.size() > 0) {
            deletePoker(cards_copy, mergeTogher(result), Poker::getNumber);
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
            // Candidates without any plate are skipped, so an empty split never wins.
            if (optimalGangban.getSize() < 1) continue;
            boolean add = false;

            int size = optimalGangban.getSize();
            double weight = optimalGangban.getWeight();
            int twoCount = optimalGangban.getTwoCount();
            int oneCount = optimalGangban.getOneCount();
            List<List<Poker>> b = optimalGangban.getPokersList();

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
            Integer value1 = values.get(i);
            Integer value2 = values.get(i+1);

            if (value1+1 == value2) {
                Map<Integer, List<Poker>> duiziMap = new LinkedHashMap<>(listMap);
                duiziMap.replaceAll((integer, poker) -> copy(poker));

                List<Poker> list1 = duiziMap.get(value1);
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

                OptimalCards optimalGangban = optimalGangban(duiziMap);
                if (optimalGangban.getSize() < 1) {
                    optimalGangban.setOneCount(optimalGangban.getOneCount() + oneCount);
                    optimalGangban.setTwoCount(optimalGangban.getTwoCount() + twoCount);
                }

                optimalGangban.getPokersList().add(add);
                optimalGangban.setSize(optimalGangban.getPokersList().size());
                optimalGangban.setWeight(optimalGangban.getWeight() + value2);

                boolean isAdd = false;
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

                if (isAdd || !firstAdd) {
                    firstAdd = true;
                    optimalCards = optimalGangban;
                }
            }
        }

        return optimalCards;
    }

    private static void addDistinct_value(List<Map<Integer, List<Poker>>> candidates, Map<Integer, List<Poker>> dd, Set<Integer> hashcodes) {
        int hashCode = hashCode_value(dd);
        if (!hashcodes.contains(hashCode)) {
            hashcodes.add(hashCode);
            candidates.add(dd);
        }
    }

    private static OptimalCards optimalSingleLine(Map<Integer, List<Poker>> listMap) {
        OptimalCards optimalCards = new OptimalCards();
        boolean firstAdd = false;

        List<Integer> values = new ArrayList<>(listMap.keySet());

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
            if (sameColor) {
                Map<Integer, Map<Integer, List<Poker>>> pokerColorAndValue = getPokerColorAndValue(pokers1);
                for (Map<Integer, List<Poker>> dd : pokerColorAndValue.values()) {
                    dd.remove(100);
                    dd.remove(99);
                    if (dd.size() < 5) continue;
                    addDistinct_value(candidates, dd, hashcodes);
                    if (dd.containsKey(1)) {
                        HashMap<Integer, List<Poker>> b = new LinkedHashMap<>(dd);
                        b.replaceAll((integer, pokers) -> copy(pokers));
                        b.put(14, b.remove(1));
                        addDistinct_value(candidates, b, hashcodes);
                    }
                }
            } else {
                Map<Integer, List<Poker>> dd = getPokerMapByValue(pokers1);
                dd.remove(100);
                dd.remove(99);
                if (dd.size() < 5) continue;
                addDistinct_value(candidates, dd, hashcodes);
                if (dd.containsKey(1)) {
                    HashMap<Integer, List<Poker>> b = new LinkedHashMap<>(dd);
                    b.replaceAll((integer, pokers) -> copy(pokers));
                    b.put(14, b.remove(1));
                    addDistinct_value(candidates, b, hashcodes);
                }
            }
        }
        result = optimalSingleLine(candidates);
        optimalSameColor(result, cards, laiziValue);
        laizibuquan2(result, laiZi);

        if (!result.isEmpty() && laiZi.size() > 0) {
            deletePoker(cards_copy, mergeTogher(result), Poker::getNumber);
            List<List<Poker>> b = optimalSingleLine(cards_copy, laiziValue, sameColor);
            if (!b.isEmpty()) result.addAll(b);
        }
        return result;
    }

    private static List<List<Poker>> laizicomb(List<Poker> cards, int laiziValue, int laiziCount, boolean all) {
        List<List<Poker>> cardsList = new ArrayList<>();

        if (all) {
            if (laiziCount == 1) {
                List<List<Poker>> zuhe = copy2(initLaiZi_1.get(laiziValue));
                for (List<Poker> pokers : zuhe) {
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

    /**
     * 连对的一种拆法：连对个数、剩余单张数、剩余对子数、权重
     * Result of one split. size is the number of groups, oneCount and twoCount are leftover values
     * holding exactly one or two cards, and weight is the sum of each group's top value.
     */
    private static class OptimalCards {
        int size = 0;
        int oneCount = 0;
        int twoCount = 0;
        double weight = 0.0;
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
        for (int i = laiziValues.size(); i < laiZi.size(); i++) {
            laiziValues.add(-1);
        }
        Map<Integer, Map<Integer, List<Poker>>> colorAndValuesMap = getColorAndValuesMap(laiZiNot);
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
                    if (values_copy.size() > laiziValues.size()) {
                        continue;
                    }
                    ArrayList<Integer> laiziValues_copy = new ArrayList<>(laiziValues);
                    for (Integer value_ : values_copy) {
                        if (laiziValues_copy.contains(value_)) {
                            laiziValues_copy.remove(value_);
                            continue;
                        }
                        if (!laiziValues_copy.contains(-1)) {
                            ex = false;
                            break;
                        }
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
                        shunzi.add(copy(pokers1.remove(0)));
                        value.put(value_, pokers1);
                        if (pokers1.isEmpty()) {
                            value.remove(value_);
                        }
                        continue;
                    }
                    shunzi.add(laiZi.remove(0));
                    if (!laiziValues.remove(value_)) {
                        laiziValues.remove(Integer.valueOf(-1));
                    }
                }
                if (value.isEmpty()) {
                    colorAndValuesMap.remove(color_);
                }
                has = true;
                break;
            }
            if (has) {
                cardsList.set(i, shunzi);
            } else {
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
                values.removeAll(values_);
                if (values.isEmpty()) {
                    break;
                }
            }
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

    private static List<Poker> getRandomValue(Map<Integer, Map<Integer, List<Poker>>> colorAndValuesMap, Integer value,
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
                if (colorPokers.size() < needPokers.size()) {
                    continue;
                }
                size += needPokers.size();
                pokersTemp.put(valueTemp, new ArrayList<>(colorPokers.subList(0, needPokers.size())));
            }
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
    private static OptimalCards optimalDoubleLine(Map<Integer, List<Poker>> listMap) {
        OptimalCards optimalCards = new OptimalCards();
        boolean firstAdd = false;
        List<Integer> values = new ArrayList<>(listMap.keySet());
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
                Map<Integer, List<Poker>> duiziMap = new LinkedHashMap<>(listMap);
                duiziMap.replaceAll((integer, poker) -> copy(poker));
                List<Poker> list1 = duiziMap.get(value1);
                if (list1.size() >= 2) {
                    List<Poker> list2 = duiziMap.get(value2);
                    if (list2.size() >= 2) {
                        List<Poker> list3 = duiziMap.get(value3);
                        if (list3.size() >= 2) {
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
                            OptimalCards optimalDoubleLine = optimalDoubleLine(duiziMap);
                            if (optimalDoubleLine.getSize() < 1) {
                                optimalDoubleLine.setOneCount(optimalDoubleLine.getOneCount() + oneCount);
                                optimalDoubleLine.setTwoCount(optimalDoubleLine.getTwoCount() + twoCount);
                            }
                            optimalDoubleLine.getPokersList().add(add);
                            optimalDoubleLine.setSize(optimalDoubleLine.getPokersList().size());
                            optimalDoubleLine.setWeight(optimalDoubleLine.getWeight() + value3);
                            boolean isAdd = false;
                            if (optimalDoubleLine.getSize() > 0
                                    && optimalCards.getOneCount() >= optimalDoubleLine.getOneCount()) {
                                if (optimalCards.getOneCount() > optimalDoubleLine.getOneCount()) {
                                    isAdd = true;
                                } else if (optimalCards.getTwoCount() >= optimalDoubleLine.getTwoCount()) {
                                    if (optimalCards.getTwoCount() > optimalDoubleLine.getTwoCount()) {
                                        isAdd = true;
                                    } else if (optimalCards.getSize() <= optimalDoubleLine.getSize()) {
                                        if (optimalCards.getSize() < optimalDoubleLine.getSize()) {
                                            isAdd = true;
                                        } else {
                                            isAdd = optimalCards.getWeight() <= optimalDoubleLine.getWeight();
                                        }
                                    }
                                }
                            }
                            if (isAdd || !firstAdd) {
                                firstAdd = true;
                                optimalCards = optimalDoubleLine;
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

    private static List<List<Poker>> optimalDoubleLine(List<Map<Integer, List<Poker>>> candidates) {
        List<List<Poker>> result = new ArrayList<>();
        int sizeMax = 0;
        int oneMin = 100;
        int twoMin = 100;
        double weightMax = 0.0;
        for (Map<Integer, List<Poker>> listMap : candidates) {
            OptimalCards optimalDoubleLine = optimalDoubleLine(listMap);
            // Candidates without any pair run are skipped, so an empty split never wins.
            if (optimalDoubleLine.getSize() < 1) continue;
            boolean add = false;
            int size = optimalDoubleLine.getSize();
            double weight = optimalDoubleLine.getWeight();
            int twoCount = optimalDoubleLine.getTwoCount();
            int oneCount = optimalDoubleLine.getOneCount();
            List<List<Poker>> pokersList = optimalDoubleLine.getPokersList();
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
    private static List<List<Poker>> optimalDoubleLine(List<Poker> cards, int laiziValue) {
        List<Poker> cards_copy = copy(cards);
        List<List<Poker>> result = new ArrayList<>();
        if (cards_copy.size() < 6) {
            return result;
        }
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
            addDistinct_value(candidates, dd, hashcodes);
            if (dd.containsKey(1)) {
                // A 也可当 14 用
                HashMap<Integer, List<Poker>> aceHighMap = new LinkedHashMap<>(dd);
                aceHighMap.replaceAll((integer, pokers) -> copy(pokers));
                aceHighMap.put(14, aceHighMap.remove(1));
                addDistinct_value(candidates, aceHighMap, hashcodes);
            }
        }
        result = optimalDoubleLine(candidates);
        laizibuquan2(result, laiZi);
        if (!result.isEmpty() && laiZi.size() > 0) {
            deletePoker(cards_copy, mergeTogher(result), Poker::getNumber);
            List<List<Poker>> lists = optimalDoubleLine(cards_copy, laiziValue);
            if (!lists.isEmpty()) {
                result.addAll(lists);
            }
        }
        return result;
    }

    public static List<Poker> createPokers(int cardPair, boolean shuffle) {
        return createPokers(cardPair, shuffle, 0, true);
    }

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
        double dnum = (double) pokers.size() / peoplenum;
        double remainder = dnum % (int) dnum;
        if (!MathUtil.isZero(remainder)) {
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
        for (Poker pokerB : cardsB) {
            for (Poker pokerA : cardsA) {
                if (keyExtractor.apply(pokerB).equals(keyExtractor.apply(pokerA))) {
                    cardsA.remove(pokerA);
                    break;
                }
            }
        }
    }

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
    /**
     * 是否包含
     */
	public static boolean containPoker(List<Poker> c1, List<Poker> c2, IFunction<? super Poker, Integer> ifunction) {
		if(null == c2 || c2.size() == 0) return true;
		for (Poker poker2 : c2) {
			boolean flag = false;
			for (Poker poker1 : c1) {
				if(ifunction.apply(poker1).equals(ifunction.apply(poker2))) {
					flag = true;
					break;
				}
			}
			if(!flag) {
				return flag;
			}
		}
		return true;
	}

	
	/**
	 * 是否是相同花色
	 */
	public static boolean sameColor(List<Poker> cards) {
		if(null != cards && cards.size()>=2) {
			int color = cards.get(0).getColor();
			for (Poker card : cards) {
				if(!card.getColor().equals(color)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	

	/**
	 * 是否是相同花色
	 */
	public static boolean sameColor(List<Poker> cards, int laiziValue) {
		if(null != cards && cards.size()>=2) {
			int color = cards.get(0).getColor();
			for (Poker card : cards) {
				if(!card.getColor().equals(Poker.Color.HONGTAO.getType()) || !card.getValue().equals(laiziValue)) {
					color = card.getColor();
					break;
				}
			}
			for (Poker card : cards) {
				// A card of another colour is still accepted when it is a hearts card of the
				// wildcard value. The reference colour comes from the first card that is not a wildcard.
				if(!card.getColor().equals(color) && (!card.getColor().equals(Poker.Color.HONGTAO.getType()) || !card.getValue().equals(laiziValue))) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
	

	/**
	 * 合并相同点数的牌
	 * @param cardCross 是否跨牌
	 * @param sameSizeexceed 相同数量是否允许超过
	 */
	public static List<List<Poker>> mergeSame(List<Poker> cards, Integer sameSize, Boolean cardCross, Boolean sameSizeexceed) {
		List<List<Poker>> result = new ArrayList<>();
		if(null == cards || cards.isEmpty()) return result;
		Map<Integer, List<Poker>> pokerMap = new HashMap<>();
		for (Poker poker : cards) {
			Integer key = poker.getValue();
			List<Poker> pokers = pokerMap.getOrDefault(key, new ArrayList<>());
			pokers.add(poker);
			pokerMap.put(key, pokers);
		}
		for (Integer pvkey : pokerMap.keySet()) {
			List<Poker> pokers = pokerMap.get(pvkey);
			if(null != sameSize) {
				if(null != sameSizeexceed && sameSizeexceed) {
					if(pokers.size()<sameSize) {
						continue;
					}
				}else if(null != cardCross && cardCross){
					for (int i = 0; i <=pokers.size()-sameSize; i+=sameSize) {
						List<Poker> temppokers = new ArrayList<>(pokers.subList(i, i+sameSize));
						result.add(temppokers);
					}
					continue;
				}else if(pokers.size() != sameSize) {
					continue;
				}
			}
			result.add(pokers);
		}
		return result;
	}
	

   /**
    * 合并所有的卡牌到一起
    */
    public static List<Poker> mergeTogher(Collection<List<Poker>> cards) {
        List<Poker> result = new ArrayList<>();
        if (null == cards || cards.isEmpty()) return result;
        for (List<Poker> pokers : cards) {
            result.addAll(pokers);
        }
        return result;
    }

    public static int getPokerDaXiao(Poker poker, int laiziValue) {
        return getPokerDaXiao(poker.getValue(), laiziValue);
    }

    public static List<Poker> getLianDui(List<Poker> cards, int laiziCount) {
        List<Poker> result = new ArrayList<>();
        if(null != cards && (cards.size()+laiziCount == 6)) {
            Map<Integer, List<Poker>> pokerMapByValue = CollectUtil.toGroup(cards, Poker::getValue);
            for (List<Poker> value : pokerMapByValue.values()) {
                if(value.size()>2) {
                    return result;
                }
            }
            Set<Integer> cardsValue = pokerMapByValue.keySet();
            if(laiziCount == 0) {
                return initLiandui.getOrDefault(cardsValue, result);
            }else {
                for (Set<Integer> value : initLiandui.keySet()) {
                    if(value.containsAll(cardsValue)) {
                        return initLiandui.getOrDefault(value, result);
                    }
                }
            }
            return result;
        }
        return result;
    }

    public static List<Poker> getGangban(List<Poker> cards, int laiziCount) {
        List<Poker> result = new ArrayList<>();
        if(null != cards && (cards.size()+laiziCount == 6)) {
            Map<Integer, List<Poker>> pokerMapByValue = CollectUtil.toGroup(cards, Poker::getValue);
            for (List<Poker> value : pokerMapByValue.values()) {
                if(value.size()>3) {
                    return result;
                }
            }
            Set<Integer> cardsValue = pokerMapByValue.keySet();
            if(laiziCount == 0) {
                return initGangban.getOrDefault(cardsValue, result);
            }else {
                for (Set<Integer> value : initGangban.keySet()) {
                    if(value.containsAll(cardsValue)) {
                        return initGangban.getOrDefault(value, result);
                    }
                }
            }
            return result;
        }
        return result;
    }



    public static int continueLength(List<Poker> cards) {
		if(null == cards || cards.size() < 2) return 0;
		List<Integer> values = new ArrayList<>(CollectUtil.getSet(cards, Poker::getValue));
		if(values.contains(1)) {
		    values.add(14);
        }
		int maxLength = 1;
		int length = 1;
		for (int i = 0; i < values.size()-1; i++) {
			Integer value1 = values.get(i);
			Integer value2 = values.get(i+1);
			if(value1+1 == value2){
				length++;
			}else {
                if(maxLength < length)  {
                    maxLength = length;
                }
                length = 1;
            }
		}
		return Math.max(maxLength, length);
	}

    /**
     * 是否有顺子同花
     */
    public static boolean hasShunziTonghua(List<Poker> cards) {
        if(null == cards || cards.size() < 5) return false;
        Map<Integer, List<Poker>> pokerMap = new HashMap<>();
        for (Poker card : cards) {
            List<Poker> pokers = pokerMap.getOrDefault(card.getColor(), new ArrayList<>());
            pokers.add(card);
            pokerMap.put(card.getColor(), pokers);
        }
        for (List<Poker> pokers : pokerMap.values()) {
            int lengthMax = continueLength(pokers);
            if (lengthMax >= 5) return true;
        }
        return false;
    }

    /**
     * 获取顺子
     */
    public static List<Poker> getShunzi(List<Poker> cards, int laiziCount) {
        List<Poker> result = new ArrayList<>();
        if(null != cards && cards.size()+laiziCount == 5) {
            Set<Integer> cardsValue = CollectUtil.getSet(cards, Poker::getValue);
            if(cardsValue.size() != cards.size()) {
                return result;
            }
            if(laiziCount == 0) {
                return copy(initShunzi.getOrDefault(cardsValue, result));
            }else {
                for (Set<Integer> shunziValues : initShunzi.keySet()) {
                    if(shunziValues.containsAll(cardsValue)) {
                       return copy(initShunzi.getOrDefault(shunziValues, result));
                    }
                }
            }
            return result;
        }
        return result;
    }

    public static int getPokerDaXiao(int pokervalue, int laiziValue) {
        if(pokervalue == laiziValue) {
            return 20;
        }
        if(pokervalue == 1) {
            return 14;
        }
        return pokervalue;
    }

    public static Map<Integer, List<Poker>> getLaiZiOrNot(List<Poker> cards, int laiziValue){
        Map<Integer, List<Poker>> result = new HashMap<>(2);
		if(null == cards || cards.isEmpty()) return result;
		List<Poker> king = new ArrayList<>();
		List<Poker> laiziNot = new ArrayList<>();
		List<Poker> laizi = new ArrayList<>();
		for (Poker card : cards) {
			if(card.getColor().equals(Poker.Color.KING.getType())) {
				king.add(card);
				continue;
			}
			if(card.getColor().equals(Poker.Color.HONGTAO.getType()) && card.getValue().equals(laiziValue)) {
				laizi.add(card);
				continue;
			}
			laiziNot.add(card);
		}
		result.put(1, laizi);
		result.put(2, laiziNot);
		result.put(3, king);
		ArrayList<Poker> pokers = new ArrayList<>(laiziNot);
		pokers.addAll(king);
		result.put(4, pokers);
		return result;
	}

    // 按牌组中每张牌分类，一个牌组可能被加入多次
    public static Map<Integer, List<GuandanPokers>> getLaiZiOrNot1(List<GuandanPokers> cards, int laiziValue){
        Map<Integer, List<GuandanPokers>> result = new HashMap<>(2);
		if(null == cards || cards.isEmpty()) return result;
		List<GuandanPokers> king = new ArrayList<>();
		List<GuandanPokers> laiziNot = new ArrayList<>();
		List<GuandanPokers> laizi = new ArrayList<>();
		for (GuandanPokers card : cards) {
			List<Poker> pokers = card.getPokers();
			for (Poker poker : pokers) {
				if(poker.getColor().equals(Poker.Color.KING.getType())) {
					king.add(card);
					continue;
				}
				if(poker.getColor().equals(Poker.Color.HONGTAO.getType()) && poker.getValue().equals(laiziValue)) {
					laizi.add(card);
					continue;
				}
				laiziNot.add(card);
			}
		}
		result.put(1, laizi);
		result.put(2, laiziNot);
		result.put(3, king);
		ArrayList<GuandanPokers> pokers = new ArrayList<>(laiziNot);
		pokers.addAll(king);
		result.put(4, pokers);
		return result;
	}

	
	/**
	 * 是否可以比对，cardTypea是否大于cardTypeb
	 */
	public static boolean comparePoker(CardType cardTypea, CardType cardTypeb) {
		if(null != cardTypea && null != cardTypeb) {
			Integer typea = cardTypea.getType();
			Integer weightA = cardTypea.getWeight();
			Integer typeb = cardTypeb.getType();
			Integer weightB = cardTypeb.getWeight();
			if(typea.equals(typeb) || typea.equals(CARDTYPE_BOMBCARD) || typea.equals(CARDTYPE_BOMBCARDKING) || typea.equals(CARDTYPE_SINGLELINESAMECOLOR)) {
				return weightA > weightB;
			}
		}
		return false;
	}
	
	private static boolean yitiaolong(List<Poker> cards) {
		Integer value = null;
		for (Poker card : cards) {
			if(null != value && !card.getValue().equals(value)) {
				return false;
			}
			value = card.getValue();
		}
		return true;
	}
	
	
	public static List<GuandanPokers> copy3(List<GuandanPokers> guandanPokers) {
        List<GuandanPokers> result = new ArrayList<>();
        for (GuandanPokers  guandanPoker: guandanPokers){
            GuandanPokers guandanPokers1 = new GuandanPokers();
            guandanPokers1.setPokers(copy(guandanPoker.getPokers()));
            guandanPokers1.setWeight(guandanPoker.getWeight());
            guandanPokers1.setCardType(new CardType(guandanPoker.getCardType().getType(), guandanPoker.getCardType().getWeight()));
            result.add(guandanPokers1);
        }
        return result;
    }
	
	
	/**
     * 
     * @param cardType 上家牌型
     * @param guandanPokers 自己的牌组
     * @param laiziValue 癞子
     */
    public static List<List<Poker>> typeCard2(CardType cardType, List<GuandanPokers> guandanPokers, int laiziValue){
        return typeCard2(cardType, guandanPokers, laiziValue, false);
    }
	
	public static List<List<Poker>> typeCard2(CardType cardType, List<GuandanPokers> guandanPokers, int laiziValue, boolean qiang){
        List<List<Poker>> result = new ArrayList<>();
        if(null == guandanPokers || guandanPokers.isEmpty()) return result;
        Integer type = cardType.getType();
        Integer weight = cardType.getWeight();
        List<GuandanPokers> guandanPokers_copy = copy3(guandanPokers);
        // 同牌型且更大的牌组直接加入
        for (GuandanPokers pokers : guandanPokers_copy) {
            CardType cardType_ = pokers.getCardType();
            Integer weight_ = cardType_.getWeight();
            Integer type_ = cardType_.getType();
            if (type_.equals(type) && weight_ > weight) {
                result.add(pokers.getPokers());
            }
        }
        switch (type) {
            case CARDTYPE_SINGLECARD:
                Map<Integer, List<GuandanPokers>> typeGuandans = new HashMap<>();
                for (GuandanPokers guandanPoker : guandanPokers) {
                    Integer type_guandanPoker = guandanPoker.getCardType().getType();
                    List<GuandanPokers> orDefault = typeGuandans.getOrDefault(type_guandanPoker, new ArrayList<>());
                    orDefault.add(guandanPoker);
                    typeGuandans.put(type_guandanPoker, orDefault);
                }

                List<GuandanPokers> guandanPokers_sanbudai = typeGuandans.get(CARDTYPE_THREECARD);
                List<GuandanPokers> guandanPokers_duizi = typeGuandans.get(CARDTYPE_DOUBLECARD);
                List<GuandanPokers> guandanPokers_dheshi = new ArrayList<>();
                if(null != guandanPokers_sanbudai && !guandanPokers_sanbudai.isEmpty()){
                    guandanPokers_dheshi.addAll(guandanPokers_sanbudai);
                }
                if(null != guandanPokers_duizi && !guandanPokers_duizi.isEmpty()){
                    guandanPokers_dheshi.addAll(guandanPokers_duizi);
                }

                if(null != guandanPokers_duizi && !guandanPokers_duizi.isEmpty()) {
                    guandanPokers_duizi.removeIf(guandanPokers1 -> guandanPokers1.getCardType().getWeight() <= weight);
                    guandanPokers_duizi.removeIf(guandanPokers1 -> guandanPokers1.getCardType().getWeight() < 12);
                    for (GuandanPokers pokers : guandanPokers_duizi) {
                        List<Poker> add = new ArrayList<>();
                        add.add(pokers.getPokers().get(0));
                        result.add(add);
                    }
                }
                break;
            case CARDTYPE_DOUBLECARD:
                Map<Integer, List<GuandanPokers>> typeGuandans1 = new HashMap<>();
                for (GuandanPokers guandanPoker : guandanPokers) {
                    Integer type_guandanPoker = guandanPoker.getCardType().getType();
                    List<GuandanPokers> orDefault = typeGuandans1.getOrDefault(type_guandanPoker, new ArrayList<>());
                    orDefault.add(guandanPoker);
                    typeGuandans1.put(type_guandanPoker, orDefault);
                }
                List<GuandanPokers> guandanPokers_sanbudai1 = typeGuandans1.get(CARDTYPE_THREECARD);
                List<GuandanPokers> guandanPokers_hszh = typeGuandans1.get(CARDTYPE_THREECARDLINE);
                List<GuandanPokers> guandanPokers_sanliandui = typeGuandans1.get(CARDTYPE_DOUBLECARDLINETHREE);
                List<GuandanPokers> guandanPokers_heshi = new ArrayList<>();
                if(null != guandanPokers_sanbudai1 && !guandanPokers_sanbudai1.isEmpty()){
                    guandanPokers_heshi.addAll(guandanPokers_sanbudai1);
                }
                if(null != guandanPokers_hszh && !guandanPokers_hszh.isEmpty()){
                    guandanPokers_heshi.addAll(guandanPokers_hszh);
                }
                if(null != guandanPokers_sanliandui && !guandanPokers_sanliandui.isEmpty() && qiang){
                    guandanPokers_heshi.addAll(guandanPokers_sanliandui);
                }
                if(qiang){
                    List<Poker> pokers = new ArrayList<>();
                    for (GuandanPokers pokers1 : guandanPokers_heshi) {
                        pokers.addAll(pokers1.getPokers());
                    }
                    result.addAll(typeCard(cardType, pokers, laiziValue));
                }else{
                    if(!guandanPokers_heshi.isEmpty()){
                        List<List<Poker>> guandanpokers = new ArrayList<>();
                        for (GuandanPokers pokers : guandanPokers_heshi) {
                            CardType cardType1 = pokers.getCardType();
                            List<Poker> pokers1 = pokers.getPokers();
                            if(cardType1.getType().equals(CARDTYPE_THREECARD)){
                                if(cardType1.getWeight() > weight && cardType1.getWeight() >= 13){
                                    List<Poker> add = new ArrayList<>();
                                    add.add(pokers1.get(0));
                                    add.add(pokers1.get(1));
                                    result.add(add);
                                }
                            }else{
                                guandanpokers.addAll(mergeSame(pokers1,null,null, null));
                            }
                        }
                        result.addAll(typeCard2(cardType, convert(guandanpokers, laiziValue, false), laiziValue));
                    }
                }
                break;
            case CARDTYPE_DOUBLECARDLINETHREE:
                Map<Integer, List<GuandanPokers>> typeGuandans2 = new HashMap<>();
                for (GuandanPokers guandanPoker : guandanPokers) {
                    Integer type_guandanPoker = guandanPoker.getCardType().getType();
                    List<GuandanPokers> orDefault = typeGuandans2.getOrDefault(type_guandanPoker, new ArrayList<>());
                    orDefault.add(guandanPoker);
                    typeGuandans2.put(type_guandanPoker, orDefault);
                }
                List<GuandanPokers> guandanPokers_duizi1 = typeGuandans2.get(CARDTYPE_DOUBLECARD);
                if(null == guandanPokers_duizi1) return result;
                if(guandanPokers_duizi1.isEmpty()) return result;
                if(guandanPokers_duizi1.size()< 3) return result;
                List<Poker> cards = new ArrayList<>();
                for (GuandanPokers guandanPokers1 : guandanPokers_duizi1) {
                    cards.addAll(guandanPokers1.getPokers());
                }
                result.addAll(typeCard(cardType, cards, laiziValue));
                break;
            case CARDTYPE_THREECARDTWO:
                Map<Integer, List<GuandanPokers>> typeGuandans3 = new HashMap<>();
                for (GuandanPokers guandanPoker : guandanPokers) {
                    Integer type_guandanPoker = guandanPoker.getCardType().getType();
                    List<GuandanPokers> orDefault = typeGuandans3.getOrDefault(type_guandanPoker, new ArrayList<>());
                    orDefault.add(guandanPoker);
                    typeGuandans3.put(type_guandanPoker, orDefault);
                }
                List<GuandanPokers> guandanPokers_sanbudai3 = typeGuandans3.get(CARDTYPE_THREECARD);
                List<GuandanPokers> guandanPokers_duizi3 = typeGuandans3.get(CARDTYPE_DOUBLECARD);
                if(null == guandanPokers_sanbudai3 || null == guandanPokers_duizi3) return result;
                guandanPokers_sanbudai3.removeIf(guandanPokers1 -> guandanPokers1.getCardType().getWeight() <= weight);
                if(guandanPokers_sanbudai3.isEmpty() || guandanPokers_duizi3.isEmpty()) return result;
                guandanPokers_sanbudai3.sort(Comparator.comparingInt(o -> o.getCardType().getWeight()));
                guandanPokers_duizi3.sort(Comparator.comparingInt(o -> o.getCardType().getWeight()));
                for (GuandanPokers duizi_guandanpokers : guandanPokers_duizi3) {
                    for (GuandanPokers sanbudai_guandanpokers : guandanPokers_sanbudai3) {
                        List<Poker> add = new ArrayList<>();
                        add.addAll(duizi_guandanpokers.getPokers());
                        add.addAll(sanbudai_guandanpokers.getPokers());
                        result.add(add);
                    }
                }
                break;
            case CARDTYPE_THREECARDLINE:
                Map<Integer, List<GuandanPokers>> typeGuandans4 = new HashMap<>();
                for (GuandanPokers guandanPoker : guandanPokers) {
                    Integer type_guandanPoker = guandanPoker.getCardType().getType();
                    List<GuandanPokers> orDefault = typeGuandans4.getOrDefault(type_guandanPoker, new ArrayList<>());
                    orDefault.add(guandanPoker);
                    typeGuandans4.put(type_guandanPoker, orDefault);
                }
                List<GuandanPokers> guandanPokers_sanbudai4 = typeGuandans4.get(CARDTYPE_THREECARD);
                if(null == guandanPokers_sanbudai4) return result;
                if(guandanPokers_sanbudai4.isEmpty()) return result;
                if(guandanPokers_sanbudai4.size()< 2) return result;
                List<Poker> cards1 = new ArrayList<>();
                for (GuandanPokers guandanPokers1 : guandanPokers_sanbudai4) {
                    cards1.addAll(guandanPokers1.getPokers());
                }
                result.addAll(typeCard(cardType, cards1, laiziValue));
                break;
        }
        // 去除重复的牌组
        if(!result.isEmpty() && result.size()>1){
            Set<Integer> hash = new HashSet<>();
            for (int i = result.size()-1; i >= 0; i--) {
                List<Poker> pokers = result.get(i);
                int hashCode = hashCode(pokers);
                if(hash.contains(hashCode)){
                    result.remove(i);
                }else{
                    hash.add(hashCode);
                }
            }
        }
        return result;
    }

    public static List<GuandanPokers> convert(Collection<List<Poker>> pokersArr, int laiziValue){
        return convert(pokersArr, laiziValue, true);
    }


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

    public static List<List<Poker>> typeCard(CardType cardType, List<Poker> handCards, int laiziValue) {

        List<List<Poker>> result = new ArrayList<>();
        if (null != handCards && !handCards.isEmpty()) {
            List<Poker> handCards_copy = copy(handCards);
            Integer type = cardType.getType(), weight = cardType.getWeight();
            int need = 1;
            Map<Integer, List<Poker>> pokerMapByValue;
            switch (type) {
                case CARDTYPE_SINGLECARD://单张
                {
                    pokerMapByValue = getPokerMapByValue(handCards_copy);
                    Set<Integer> values1 = pokerMapByValue.keySet();
                    for (Integer value : values1) {
                        List<Poker> pokers = pokerMapByValue.get(value);
                        int size = pokers.size();

                        if (size < need) continue;
                        int pokerDaXiao = getPokerDaXiao(value, laiziValue);
                        if (pokerDaXiao <= weight) continue;

                        List<Poker> add = new ArrayList<>();
                        add.add(pokers.get(0));
                        result.add(add);
                    }
                }
                    break;
                case CARDTYPE_DOUBLECARD://对子
                {

                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

                    pokerMapByValue = getPokerMapByValue(laiZiNot);
                    Set<Integer> values1 = pokerMapByValue.keySet();
                    need = 2;
                    for (Integer value : values1) {
                        List<Poker> pokers = pokerMapByValue.get(value);
                        int size = pokers.size();
                        if (size + laiZi.size() < need) continue;
                        int pokerDaXiao = getPokerDaXiao(value, laiziValue);
                        if (pokerDaXiao <= weight) continue;

                        List<Poker> add = new ArrayList<>();
                        if (size < need) {
                            ArrayList<Poker> pokers2 = new ArrayList<>(laiZi.subList(0, need - size));
                            add.addAll(pokers2);
                        }
                        add.addAll(new ArrayList<>(pokers.subList(0, need - add.size())));


                        result.add(add);
                    }

                    // A pair made only of laiZi cards is offered when at least two exist and a
                    // pair of the level beats weight.
                    if (laiZi.size() >= need && getPokerDaXiao(laiziValue, laiziValue) > weight) {
                        List<Poker> add = new ArrayList<>(laiZi.subList(0, need));
                        result.add(add);
                    }

                }
                break;
                case CARDTYPE_DOUBLECARDLINETHREE://三连对
                {

                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

                    pokerMapByValue = getPokerMapByValue(laiZiNot);
                    need = 2;

                    if (pokerMapByValue.containsKey(1)) {
                        pokerMapByValue.put(14, pokerMapByValue.get(1));
                    }

                    int min = Math.max(weight - 1, 1);

                    for (int i = min; i < 13; i++) {

                        List<Poker> laiZi_copy = copy(laiZi);
                        List<Poker> poker1 = pokerMapByValue.getOrDefault(i + 0, new ArrayList<>());
                        List<Poker> poker2 = pokerMapByValue.getOrDefault(i + 1, new ArrayList<>());
                        List<Poker> poker3 = pokerMapByValue.getOrDefault(i + 2, new ArrayList<>());
                        poker1 = poker1.subList(0, Math.min(poker1.size(), need));
                        poker2 = poker2.subList(0, Math.min(poker2.size(), need));
                        poker3 = poker3.subList(0, Math.min(poker3.size(), need));
                        if (poker1.size() + poker2.size() + poker3.size() + laiZi_copy.size() < need * 3) {
                            continue;
                        }
                        List<Poker> add = new ArrayList<>();
                        add.addAll(poker1);
                        add.addAll(poker2);
                        add.addAll(poker3);

                        if (poker1.size() < need) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker1.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        if (poker2.size() < need) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker2.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        if (poker3.size() < need) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker3.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        result.add(add);
                    }

                }
                break;

                case CARDTYPE_THREECARD://三张
                {

                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

                    pokerMapByValue = getPokerMapByValue(laiZiNot);
                    Set<Integer> values1 = pokerMapByValue.keySet();
                    need = 3;
                    for (Integer value : values1) {
                        List<Poker> pokers = pokerMapByValue.get(value);
                        int size = pokers.size();
                        if (size + laiZi.size() < need) continue;
                        int pokerDaXiao = getPokerDaXiao(value, laiziValue);
                        if (pokerDaXiao <= weight) continue;

                        List<Poker> add = new ArrayList<>();
                        if (size < need) {
                            ArrayList<Poker> pokers2 = new ArrayList<>(laiZi.subList(0, need - size));
                            add.addAll(pokers2);
                        }
                        add.addAll(new ArrayList<>(pokers.subList(0, need - add.size())));
                        result.add(add);
                    }

                }
                break;
                case CARDTYPE_THREECARDTWO://三带二
                {
                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                    pokerMapByValue = getPokerMapByValue(laiZiNot);
                    Set<Integer> values1 = pokerMapByValue.keySet();
                    for (Integer value1 : values1) {
                        // need must be reset here because the inner pair loop leaves it at 2.
                        need = 3;
                        List<Poker> laiZi_copy = copy(laiZi);
                        List<Poker> pokers = pokerMapByValue.get(value1);
                        int size1 = pokers.size();
                        if (size1 + laiZi_copy.size() < need) continue;
                        int pokerDaXiao = getPokerDaXiao(value1, laiziValue);
                        if (pokerDaXiao <= weight) continue;

                        List<Poker> add = new ArrayList<>();
                        if (size1 < need) {
                            ArrayList<Poker> cards = new ArrayList<>(laiZi_copy.subList(0, need - size1));
                            laiZi_copy.removeAll(cards);
                            add.addAll(cards);
                        }
                        add.addAll(new ArrayList<>(pokers.subList(0, need - add.size())));
                        need = 2;
                        for (Integer value2 : values1) {
                            if (value2.equals(value1)) continue;
                            List<Poker> pokers2 = pokerMapByValue.get(value2);
                            int size2 = pokers2.size();
                            if (size2 + laiZi_copy.size() < need) continue;
                            List<Poker> add2 = new ArrayList<>();
                            if (size2 < need) {
                                ArrayList<Poker> cards = new ArrayList<>(laiZi_copy.subList(0, need - size2));
                                add2.addAll(cards);
                            }
                            add2.addAll(new ArrayList<>(pokers2.subList(0, need - add2.size())));
                            add2.addAll(add);
                            result.add(add2);
                        }

                    }


                }
                break;
                case CARDTYPE_THREECARDLINE://两个相连的三张
                {

                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

                    pokerMapByValue = getPokerMapByValue(laiZiNot);
                    need = 3;

                    if (pokerMapByValue.containsKey(1)) {
                        pokerMapByValue.put(14, pokerMapByValue.get(1));
                    }
                    int min = Math.max(weight, 1);
                    for (int i = min; i < 14; i++) {
                        List<Poker> laiZi_copy = copy(laiZi);
                        List<Poker> poker1 = pokerMapByValue.getOrDefault(i + 0, new ArrayList<>());
                        List<Poker> poker2 = pokerMapByValue.getOrDefault(i + 1, new ArrayList<>());
                        poker1 = poker1.subList(0, Math.min(poker1.size(), need));
                        poker2 = poker2.subList(0, Math.min(poker2.size(), need));

                        if (poker1.size() + poker2.size() + laiZi_copy.size() < 2 * need) {
                            continue;
                        }
                        List<Poker> add = new ArrayList<>();
                        add.addAll(poker1);
                        add.addAll(poker2);
                        if (poker1.size() < need) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker1.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        if (poker2.size() < need) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker2.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        result.add(add);
                    }

                }
                break;
                case CARDTYPE_SINGLELINE://五张顺子
                {

                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

                    pokerMapByValue = getPokerMapByValue(laiZiNot);
                    need = 1;

                    if (pokerMapByValue.containsKey(1)) {
                        pokerMapByValue.put(14, pokerMapByValue.get(1));
                    }
                    int min = Math.max(weight - 3, 1);
                    for (int i = min; i < 11; i++) {
                        List<Poker> laiZi_copy = copy(laiZi);
                        List<Poker> poker1 = pokerMapByValue.getOrDefault(i + 0, new ArrayList<>());
                        List<Poker> poker2 = pokerMapByValue.getOrDefault(i + 1, new ArrayList<>());
                        List<Poker> poker3 = pokerMapByValue.getOrDefault(i + 2, new ArrayList<>());
                        List<Poker> poker4 = pokerMapByValue.getOrDefault(i + 3, new ArrayList<>());
                        List<Poker> poker5 = pokerMapByValue.getOrDefault(i + 4, new ArrayList<>());

                        poker1 = poker1.subList(0, Math.min(poker1.size(), need));
                        poker2 = poker2.subList(0, Math.min(poker2.size(), need));
                        poker3 = poker3.subList(0, Math.min(poker3.size(), need));
                        poker4 = poker4.subList(0, Math.min(poker4.size(), need));
                        poker5 = poker5.subList(0, Math.min(poker5.size(), need));

                        if (poker1.size() + poker2.size() + poker3.size() + poker4.size() + poker5.size() + laiZi_copy.size() < 5 * need) {
                            continue;
                        }
                        List<Poker> add = new ArrayList<>();
                        add.addAll(poker1);
                        add.addAll(poker2);
                        add.addAll(poker3);
                        add.addAll(poker4);
                        add.addAll(poker5);
                        if (poker1.size() < need) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker1.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        if (poker2.size() < need) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker2.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        if (poker3.size() < need) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker3.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        if (poker4.size() < need) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker4.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        if (poker5.size() < need) {
                            ArrayList<Poker> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker5.size()));
                            laiZi_copy.removeAll(pokers);
                            add.addAll(pokers);
                        }
                        result.add(add);
                    }

                }
                break;
                case CARDTYPE_SINGLELINESAMECOLOR://同花顺 按照花色分张
                {

                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

                    Map<Integer, List<Poker>> pokerMapByColor = getPokerMapByColor(laiZiNot);
                    for (List<Poker> value : pokerMapByColor.values()) {
                        List<Poker> arrayList = copy(value);
                        arrayList.addAll(laiZi);
                        CardType cardTypex = new CardType();
                        cardTypex.setType(CARDTYPE_SINGLELINE);
                        cardTypex.setWeight(weight - 300);
                        List<List<Poker>> lists = typeCard(cardTypex, arrayList, laiziValue);
                        if (!lists.isEmpty()) {
                            result.addAll(lists);
                        }
                    }

                }
                break;
                case CARDTYPE_BOMBCARD://5555+
                {

                    Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(handCards_copy, laiziValue);
                    List<Poker> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<Poker> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());

                    pokerMapByValue = getPokerMapByValue(laiZiNot);
                    Set<Integer> values1 = pokerMapByValue.keySet();
                    need = 4;
                    for (Integer value : values1) {
                        List<Poker> pokers = pokerMapByValue.get(value);
                        int size = pokers.size();
                        if (size + laiZi.size() < need) continue;
                        int pokerDaXiao = getPokerDaXiao(value, laiziValue);

                        int maxsize = Math.max(size + laiZi.size(), size);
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
                case CARDTYPE_BOMBCARDKING:
                {
                    return result;

                }
                default:
                    break;
            }
        }
        return result;
    }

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


    public static List<List<GuandanPokers>> typeCard3(CardType cardType, List<GuandanPokers> handCards, int laiziValue) {
        List<List<GuandanPokers>> result = new ArrayList<>();
        if (null == handCards || handCards.isEmpty()) {
            return result;
        }
        List<Poker> pokerList = new ArrayList<>();
        for (GuandanPokers handCard : handCards) {
            pokerList.addAll(handCard.getPokers());
        }

        List<GuandanPokers> bestCards = bestCards(pokerList, laiziValue);

        // Types whose whole-hand search has already run; each search runs once.
        Set<Integer> searched = new HashSet<>();
        for (GuandanPokers bestCard : bestCards) {
            CardType bestCardType = bestCard.getCardType();
            Integer type = cardType.getType();
            Integer weight = cardType.getWeight();
            if (type.equals(CARDTYPE_THREECARDTWO) && searched.add(type)) {
                int need = 0;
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
                            laiZi_copy.subList(0, cards1.size()).clear();
                            add.addAll(cards1);
                        }
                        add.addAll(new ArrayList<>(pokers.subList(0, need - add.size())));
                    }
                    // Without a triple there is no full house.
                    if (add.isEmpty()) continue;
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

            if (!bestCardType.getType().equals(type)) {
                continue;
            }
            // 这里是相同类型的
            switch (type) {
                case CARDTYPE_SINGLECARD: {
                    int need = 0;
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else if (searched.add(type)) {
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
                case CARDTYPE_DOUBLECARD: {
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else if (searched.add(type)) {
                        Map<Integer, List<GuandanPokers>> laiZiOrNot = getLaiZiOrNot1(bestCards, laiziValue);
                        List<GuandanPokers> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                        List<GuandanPokers> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                        Map<Integer, List<GuandanPokers>> pokerMapByValue = getGuandanPokerMapByValue(laiZiNot);


                        Set<Integer> values = pokerMapByValue.keySet();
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
                        // Two laiZi groups are offered as a pair when at least two exist and a
                        // pair of the level beats weight.
                        if (laiZi.size()>= need && getPokerDaXiao(laiziValue, laiziValue) > weight) {
                            List<GuandanPokers> add = new ArrayList<>(laiZi.subList(0, need));
                            result.add(add);
                        }
                    }
                    break;
                }
                case CARDTYPE_DOUBLECARDLINETHREE: {
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else if (searched.add(type)) {
                        Map<Integer, List<GuandanPokers>> laiZiOrNot = getLaiZiOrNot1(bestCards, laiziValue);
                        List<GuandanPokers> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                        List<GuandanPokers> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                        Map<Integer, List<GuandanPokers>> pokerMapByValue = getGuandanPokerMapByValue(laiZiNot);
                        int need = 2;
                        // A 也可作 14 接在 K 后面
                        if (pokerMapByValue.containsKey(1)) {
                            pokerMapByValue.put(14, pokerMapByValue.get(1));
                        }
                        int min = Math.max(weight - 1, 1);
                        for (int i = min; i < 13; i++) {
                            List<GuandanPokers> laiZi_copy = new ArrayList<>(laiZi);
                            List<GuandanPokers> poker1 = pokerMapByValue.getOrDefault(i + 0, new ArrayList<>());
                            List<GuandanPokers> poker2 = pokerMapByValue.getOrDefault(i + 1, new ArrayList<>());
                            List<GuandanPokers> poker3 = pokerMapByValue.getOrDefault(i + 2, new ArrayList<>());

                            poker1 = poker1.subList(0, Math.min(poker1.size(), need));
                            poker2 = poker2.subList(0, Math.min(poker2.size(), need));
                            poker3 = poker3.subList(0, Math.min(poker3.size(), need));

                            if (poker1.size() + poker2.size() + poker3.size() + laiZi_copy.size() >= need * 3) {
                                List<GuandanPokers> add = new ArrayList<>();

                                add.addAll(poker1);
                                add.addAll(poker2);
                                add.addAll(poker3);
                                if (poker1.size() < need) {
                                    // Only the entries just taken leave the copy: a group holding
                                    // two laiZi stands twice in it, once for each.
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker1.size()));
                                    laiZi_copy.subList(0, pokers.size()).clear();
                                    add.addAll(pokers);
                                }
                                if (poker2.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker2.size()));
                                    laiZi_copy.subList(0, pokers.size()).clear();
                                    add.addAll(pokers);
                                }
                                if (poker3.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker3.size()));
                                    laiZi_copy.subList(0, pokers.size()).clear();
                                    add.addAll(pokers);
                                }
                                result.add(add);
                            }


                        }
                    }
                    break;
                }
                case CARDTYPE_THREECARD: {
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else if (searched.add(type)) {
                        Map<Integer, List<GuandanPokers>> laiZiOrNot = getLaiZiOrNot1(bestCards, laiziValue);
                        List<GuandanPokers> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                        List<GuandanPokers> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                        Map<Integer, List<GuandanPokers>> pokerMapByValue = getGuandanPokerMapByValue(laiZiNot);
                        Set<Integer> values = pokerMapByValue.keySet();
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
                                add.addAll(new ArrayList<>(pokers.subList(0, need - add.size())));
                                result.add(add);
                            }

                        }
                    }
                    break;
                }
                case CARDTYPE_THREECARDTWO: {
                    if (!searched.add(type)) break;
                    Map<Integer, List<GuandanPokers>> laiZiOrNot = getLaiZiOrNot1(bestCards, laiziValue);
                    List<GuandanPokers> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                    List<GuandanPokers> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                    Map<Integer, List<GuandanPokers>> pokerMapByValue = getGuandanPokerMapByValue(laiZiNot);
                    Set<Integer> values = pokerMapByValue.keySet();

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
                                laiZi_copy.subList(0, cards1.size()).clear();
                                add.addAll(cards1);
                            }
                            add.addAll(new ArrayList<>(pokers.subList(0, need - add.size())));
                        }
                        // Without a triple there is no full house.
                        if (add.isEmpty()) continue;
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
                    break;
                }
                case CARDTYPE_THREECARDLINE: {
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else if (searched.add(type)) {
                        Map<Integer, List<GuandanPokers>> laiZiOrNot = getLaiZiOrNot1(bestCards, laiziValue);
                        List<GuandanPokers> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                        List<GuandanPokers> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                        Map<Integer, List<GuandanPokers>> pokerMapByValue = getGuandanPokerMapByValue(laiZiNot);
                        int need = 3;
                        if (pokerMapByValue.containsKey(1)) {
                            pokerMapByValue.put(14, pokerMapByValue.get(1));
                        }
                        int min = Math.max(weight, 1);
                        for (int i = min; i < 14; i++) {
                            List<GuandanPokers> laiZi_copy = new ArrayList<>(laiZi);
                            List<GuandanPokers> poker1 = pokerMapByValue.getOrDefault(i + 0, new ArrayList<>());
                            List<GuandanPokers> poker2 = pokerMapByValue.getOrDefault(i + 1, new ArrayList<>());

                            poker1 = poker1.subList(0, Math.min(poker1.size(), need));
                            poker2 = poker2.subList(0, Math.min(poker2.size(), need));

                            if (poker1.size() + poker2.size() + laiZi_copy.size() >= need * 2) {
                                List<GuandanPokers> add = new ArrayList<>();

                                add.addAll(poker1);
                                add.addAll(poker2);
                                if (poker1.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker1.size()));
                                    laiZi_copy.subList(0, pokers.size()).clear();
                                    add.addAll(pokers);
                                }
                                if (poker2.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker2.size()));
                                    laiZi_copy.subList(0, pokers.size()).clear();
                                    add.addAll(pokers);
                                }
                                result.add(add);
                            }


                        }
                    }
                    break;
                }
                case CARDTYPE_SINGLELINE: {
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else if (searched.add(type)) {
                        Map<Integer, List<GuandanPokers>> laiZiOrNot = getLaiZiOrNot1(bestCards, laiziValue);
                        List<GuandanPokers> laiZiNot = laiZiOrNot.getOrDefault(4, new ArrayList<>());
                        List<GuandanPokers> laiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
                        Map<Integer, List<GuandanPokers>> pokerMapByValue = getGuandanPokerMapByValue(laiZiNot);
                        int need = 1;
                        if (pokerMapByValue.containsKey(1)) {
                            pokerMapByValue.put(14, pokerMapByValue.get(1));
                        }
                        int min = Math.max(weight - 3, 1);
                        for (int i = min; i < 11; i++) {
                            List<GuandanPokers> laiZi_copy = new ArrayList<>(laiZi);
                            List<GuandanPokers> poker1 = pokerMapByValue.getOrDefault(i + 0, new ArrayList<>());
                            List<GuandanPokers> poker2 = pokerMapByValue.getOrDefault(i + 1, new ArrayList<>());
                            List<GuandanPokers> poker3 = pokerMapByValue.getOrDefault(i + 2, new ArrayList<>());
                            List<GuandanPokers> poker4 = pokerMapByValue.getOrDefault(i + 3, new ArrayList<>());
                            List<GuandanPokers> poker5 = pokerMapByValue.getOrDefault(i + 4, new ArrayList<>());

                            if (poker1.size() > need) {
                                poker1 = poker1.subList(0, Math.min(poker1.size(), need));
                            }
                            if (poker2.size() > need) {
                                poker2 = poker2.subList(0, Math.min(poker2.size(), need));
                            }
                            if (poker3.size() > need) {
                                poker3 = poker3.subList(0, Math.min(poker3.size(), need));
                            }
                            if (poker4.size() > need) {
                                poker4 = poker4.subList(0, Math.min(poker4.size(), need));
                            }
                            if (poker5.size() > need) {
                                poker5 = poker5.subList(0, Math.min(poker5.size(), need));
                            }

                            if (poker1.size() + poker2.size() + poker3.size() + poker4.size() + poker5.size()
                                    + laiZi_copy.size() >= need * 5) {
                                List<GuandanPokers> add = new ArrayList<>();

                                add.addAll(poker1);
                                add.addAll(poker2);
                                add.addAll(poker3);
                                add.addAll(poker4);
                                add.addAll(poker5);
                                if (poker1.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker1.size()));
                                    laiZi_copy.subList(0, pokers.size()).clear();
                                    add.addAll(pokers);
                                }
                                if (poker2.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker2.size()));
                                    laiZi_copy.subList(0, pokers.size()).clear();
                                    add.addAll(pokers);
                                }
                                if (poker3.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker3.size()));
                                    laiZi_copy.subList(0, pokers.size()).clear();
                                    add.addAll(pokers);
                                }
                                if (poker4.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker4.size()));
                                    laiZi_copy.subList(0, pokers.size()).clear();
                                    add.addAll(pokers);
                                }
                                if (poker5.size() < need) {
                                    ArrayList<GuandanPokers> pokers = new ArrayList<>(laiZi_copy.subList(0, need - poker5.size()));
                                    laiZi_copy.subList(0, pokers.size()).clear();
                                    add.addAll(pokers);
                                }
                                result.add(add);
                            }
                        }
                    }
                    break;
                }
                case CARDTYPE_SINGLELINESAMECOLOR: {
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else if (searched.add(type)) {
                        Map<Integer, List<GuandanPokers>> laiZiOrNot2 = getLaiZiOrNot1(bestCards, laiziValue);
                        List<GuandanPokers> laiZiNot2 = laiZiOrNot2.getOrDefault(4, new ArrayList<>());
                        List<GuandanPokers> laiZi2 = laiZiOrNot2.getOrDefault(1, new ArrayList<>());
                        Map<Integer, List<GuandanPokers>> pokerMapByValue2 = getGuandanPokerMapByValue(laiZiNot2);
                        for (List<GuandanPokers> value : pokerMapByValue2.values()) {
                            List<GuandanPokers> arrayList = new ArrayList<>(value);
                            arrayList.addAll(laiZi2);

                            CardType subCardType = new CardType();
                            subCardType.setType(CARDTYPE_SINGLELINE);
                            subCardType.setWeight(weight - 300);
                            List<List<GuandanPokers>> lists = typeCard3(subCardType, arrayList, laiziValue);
                            if (!lists.isEmpty()) {
                                result.addAll(lists);
                            }

                        }
                    }
                    break;
                }
                case CARDTYPE_BOMBCARD: {
                    if (bestCardType.getWeight() > weight) {
                        List<GuandanPokers> app = new ArrayList<>();
                        app.add(bestCard);
                        result.add(app);
                    } else if (searched.add(type)) {
                        Map<Integer, List<GuandanPokers>> laiZiOrNot2 = getLaiZiOrNot1(bestCards, laiziValue);
                        List<GuandanPokers> laiZiNot2 = laiZiOrNot2.getOrDefault(4, new ArrayList<>());
                        List<GuandanPokers> laiZi2 = laiZiOrNot2.getOrDefault(1, new ArrayList<>());
                        Map<Integer, List<GuandanPokers>> pokerMapByValue2 = getGuandanPokerMapByValue(laiZiNot2);
                        Set<Integer> values2 = pokerMapByValue2.keySet();
                        int need = 4;
                        for (Integer value : values2) {
                            List<GuandanPokers> pokers = pokerMapByValue2.get(value);
                            int size = pokers.size();
                            if (size + laiZi2.size() < need) {
                                continue;
                            }
                            int pokerDaXiao = getPokerDaXiao(value, laiziValue);
                            // 加一点权重
                            int maxsize = Math.max(size + laiZi2.size(), size);
                            int myweight = pokerDaXiao  + (maxsize - (maxsize > 5 ? 2 : 3)) * 100;
                            if (myweight <= weight) {
                                continue;
                            }
                            List<GuandanPokers> add = new ArrayList<>();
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
                case CARDTYPE_BOMBCARDKING:
                    return result;
                default:
                    break;
            }


        }


        return result;

    }



    /**
     * 去重复牌组合
     */
    public static void quchong(List<List<Poker>> cards) {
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
            if (!type.equals(CARDTYPE_BOMBCARD) && !type.equals(CARDTYPE_SINGLELINESAMECOLOR) && !type.equals(CARDTYPE_BOMBCARDKING)) {
                continue;
            }
            if (comparePoker(guandanPoker.getCardType(), cardType)) {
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
        cards.sort(Comparator.comparingInt(Poker::getValue));
        CardType cardType = new CardType();
        cardType.setType(CARDTYPE_ILLEGALCARD);
        cardType.setWeight(0);

        int sizeCards = cards.size();

        Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(cards, laiziValue);
        List<Poker> cardsLaiZi = laiZiOrNot.getOrDefault(1, new ArrayList<>());
        int sizeLaiZi = cardsLaiZi.size();

        List<Poker> cardsLaiZiNot = laiZiOrNot.getOrDefault(2, new ArrayList<>());
        int sizeLaiZiNot = cardsLaiZiNot.size();

        List<Poker> king = laiZiOrNot.getOrDefault(3, new ArrayList<>());

        boolean yitiaolong = false;
        if (king.isEmpty()) {
            yitiaolong = yitiaolong(cardsLaiZiNot);//是否是一条龙

        } else {
            //有王时不能有癞子和其他牌
            yitiaolong = cardsLaiZiNot.isEmpty() && cardsLaiZi.isEmpty() && yitiaolong(king);//是否是一条龙
        }




        if (sizeCards == 0) {
            //过
            cardType.setType(CARDTYPE_NOCARD);
        } else if (sizeCards == 1) {
            //单牌
            cardType.setType(CARDTYPE_SINGLECARD);
            cardType.setWeight(getPokerDaXiao(cards.get(0), laiziValue));
        } else if (sizeCards == 2 && yitiaolong) {
            //对子
            // 一对,2张牌，必须是一条龙
            cardType.setType(CARDTYPE_DOUBLECARD);
            if (sizeLaiZiNot == 0) {
                cardType.setWeight(getPokerDaXiao(cards.get(0), laiziValue));
            } else {
                cardType.setWeight(getPokerDaXiao(cardsLaiZiNot.get(0), laiziValue));
            }
        } else if (sizeCards == 3 && yitiaolong) {
            //三张
            // 三张牌必须是一条龙
            cardType.setType(CARDTYPE_THREECARD);

            if (sizeLaiZiNot == 0) {
                cardType.setWeight(getPokerDaXiao(cards.get(0), laiziValue));
            } else {
                cardType.setWeight(getPokerDaXiao(cardsLaiZiNot.get(0), laiziValue));
            }

        } else if (sizeCards >= 4 && yitiaolong) {
            //暂时确定4炸

            cardType.setType(CARDTYPE_BOMBCARD);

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
            cardType.setWeight(daxiao + ((sizeCards - a) * 100));

        } else if (sizeCards == 4) {
            //王炸
            Map<Integer, List<Poker>> pokerMap = getPokerMapByValue(cards);
            List<Poker> dawang = pokerMap.get(100);
            List<Poker> xiaowang = pokerMap.get(99);

            if (null != dawang && null != xiaowang && dawang.size() == 2 && dawang.size() == xiaowang.size()) {
                cardType.setType(CARDTYPE_BOMBCARDKING);
                cardType.setWeight(1000);
            }


        } else if (sizeCards == 5) {

            List<Poker> shunzi = getShunzi(cardsLaiZiNot, sizeLaiZi);


            if (!shunzi.isEmpty()) {//顺子

                if (sameColor(cardsLaiZiNot)) {
                    //同花顺
                    cardType.setType(CARDTYPE_SINGLELINESAMECOLOR);
                    cardType.setWeight(getPokerDaXiao(shunzi.get(shunzi.size() - 1), -1) + 300);
                } else {
                    //顺子
                    cardType.setType(CARDTYPE_SINGLELINE);
                    cardType.setWeight(getPokerDaXiao(shunzi.get(shunzi.size() - 1), -1));
                }
            } else {
                //三带二
                Map<Integer, List<Poker>> pokerMap = getPokerMapByValue(cardsLaiZiNot);

                Set<Integer> pokerSet = CollectUtil.getSet(cardsLaiZiNot, Poker::getValue);
                Set<Integer> pokerSet_king = CollectUtil.getSet(king, Poker::getValue);
                if ((pokerSet.size() + pokerSet_king.size()) != 2) {
                    //到这里，3带2，必须只有两种牌
                    return cardType;
                }
                //判断是否能凑成三张
                boolean isSandaier = false;

                int maxvalue = -1;
                for (List<Poker> pokers : pokerMap.values()) {
                    if (pokers.size() > 3) {
                        break;
                    }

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
                    cardType.setType(CARDTYPE_THREECARDTWO);
                    cardType.setWeight(getPokerDaXiao(maxvalue, laiziValue));
                }

                return cardType;

            }

        } else if (sizeCards == 6) {
            if (null != liandui && liandui) {


                List<Poker> lianDui = getLianDui(cardsLaiZiNot, sizeLaiZi);


                if (!lianDui.isEmpty()) {
                    //连对
                    cardType.setType(CARDTYPE_DOUBLECARDLINETHREE);
                    cardType.setWeight(getPokerDaXiao(lianDui.get(lianDui.size() - 1), -1));
                } else {

                    List<Poker> gangban = getGangban(cardsLaiZiNot, sizeLaiZi);
                    if (!gangban.isEmpty()) {
                        //钢板
                        cardType.setType(CARDTYPE_THREECARDLINE);
                        cardType.setWeight(getPokerDaXiao(gangban.get(gangban.size() - 1), -1));

                    }
                }


            } else {

                List<Poker> gangban = getGangban(cardsLaiZiNot, sizeLaiZi);
                if (!gangban.isEmpty()) {
                    //钢板
                    cardType.setType(CARDTYPE_THREECARDLINE);
                    cardType.setWeight(getPokerDaXiao(gangban.get(gangban.size() - 1), -1));

                } else {


                    List<Poker> lianDui = getLianDui(cardsLaiZiNot, sizeLaiZi);


                    if (!lianDui.isEmpty()) {
                        //连对
                        cardType.setType(CARDTYPE_DOUBLECARDLINETHREE);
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

            if (type.equals(CARDTYPE_DOUBLECARD)) {
                duiziArr.add(guandanPokers);

            } else if (type.equals(CARDTYPE_THREECARD)) {
                sangetouArr.add(guandanPokers);
            } else {
                allOutCardsArr.add(guandanPokers);
            }

        }

        if (!sangetouArr.isEmpty() && !duiziArr.isEmpty()) {
            //尝试将三张和对子合并为三代二
            GuandanPokers sangetou = sangetouArr.remove(0);
            GuandanPokers duizi = duiziArr.remove(0);


            GuandanPokers sandaier = new GuandanPokers(new ArrayList<>(), 0.0, new CardType(CARDTYPE_THREECARDTWO, sangetou.getCardType().getWeight()));
            sandaier.getPokers().addAll(copy(sangetou.getPokers()));
            sandaier.getPokers().addAll(copy(duizi.getPokers()));
            allOutCardsArr.add(sandaier);
        }

        allOutCardsArr.addAll(sangetouArr);
        allOutCardsArr.addAll(duiziArr);


        allOutCardsArr.sort((o1, o2) -> {

            Integer weight1 = o1.getCardType().getWeight();
            Integer weight2 = o2.getCardType().getWeight();
            if (weight1.equals(weight2)) {//如果权重相等，判断类型

                CardType cardType1 = new CardType(o1.getCardType().getType(), 0);
                CardType cardType2 = new CardType(o2.getCardType().getType(), 0);


                List<List<Poker>> typeCards1 = GuandanUtil.typeCard2(cardType1, bestCards, laiziValue);
                List<List<Poker>> typeCards2 = GuandanUtil.typeCard2(cardType2, bestCards, laiziValue);


                if (typeCards1.size() == typeCards2.size()) {//如果数量相等


                    Integer type1 = o1.getCardType().getType();
                    Integer type2 = o2.getCardType().getType();

                    if (type1.equals(type2)) {

                        List<Poker> laiziCount1 = GuandanUtil.getLaiZiOrNot(o1.getPokers(), laiziValue).get(1);
                        List<Poker> laiziCount2 = GuandanUtil.getLaiZiOrNot(o2.getPokers(), laiziValue).get(1);

                        return Integer.compare(laiziCount1.size(), laiziCount2.size());//癞子数量少的排序在前面
                    }


                    return Integer.compare(type1, type2);

                }

                return Integer.compare(typeCards1.size(), typeCards2.size());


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
            stringslist.set(a, stringslist.get(a) + ",");
        }
        Stream<String> stream = stringslist.stream().distinct();
        for (int n = 1; n < length; n++) {
            //前面补逗号，按整个元素判断是否已使用
            stream = stream.flatMap(i -> stringslist.stream().filter(j -> !("," + i).contains("," + j)).map(i::concat));
        }
        List<String[]> resultList = new ArrayList<>();
        for (String c : stream.collect(Collectors.toList())) {
            resultList.add(c.split(","));
        }
        return resultList;
    }


    /**
     * 快速复制一张扑克牌
     */
    public static Poker copy(Poker poker) {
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
