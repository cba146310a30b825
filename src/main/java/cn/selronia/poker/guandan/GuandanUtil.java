package cn.selronia.poker.guandan;

import cn.selronia.common.IFunction;
import cn.selronia.poker.Poker;
import cn.selronia.utils.CollectUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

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
        for (int i = 1; i < 5; i++) {
            for (int j = 1; j < 11; j++) {
                List<Poker> shunzi = new ArrayList<>();
                // Each suit 1 to 4 gets ten five-card runs starting at 1 through 10; values here
                // are not wrapped, so the run starting at 10 ends at 14.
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
            int n1 = i + 1;
            int n2 = i + 2;
            int n3 = i + 3;
            int n4 = i + 4;
            int n5 = i + 5;
            // Ace is value 1 and also closes the top straight: i=9 gives 10,11,12,13,1 while i=0
            // gives 1,2,3,4,5. Keys are value sets, so the two stay distinct, and filling from i=9
            // down makes iteration run from the highest straight to the lowest.
            if (n5 == 14) n5 = 1;
            List<Poker> pokerShunzi = Arrays.asList(new Poker(null, n1, null),
                    new Poker(null, n2, null),
                    new Poker(null, n3, null),
                    new Poker(null, n4, null),
                    new Poker(null, n5, null));
            //初始化看手中是否有顺子的HashMap
            Set<Integer> valueShunzi = CollectUtil.getSet(pokerShunzi, Poker::getValue);
            initShunzi.put(valueShunzi, pokerShunzi);
        }
        //提前计算钢板
        for (int i = 12; i >= 0; i--) {
            int n1 = i + 1;
            int n2 = i + 2;
            // Same wrap for plates: i=12 gives 13 and 1. The key set holds only the two values,
            // giving 13 entries, highest first.
            if (n2 == 14) n2 = 1;
            List<Poker> pokerGangban = Arrays.asList(new Poker(null, n1, null),
                    new Poker(null, n1, null),
                    new Poker(null, n1, null),
                    new Poker(null, n2, null),
                    new Poker(null, n2, null),
                    new Poker(null, n2, null));
            //初始化看手中是否有钢板的HashMap
            Set<Integer> valueGangban = CollectUtil.getSet(pokerGangban, Poker::getValue);
            initGangban.put(valueGangban, pokerGangban);
        }
        //提前计算连对
        for (int i = 11; i >= 0; i--) {
            int n1 = i + 1;
            int n2 = i + 2;
            int n3 = i + 3;
            // i=11 gives 12,13,1; twelve entries, highest first.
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
        List<Poker> pokers1 = createPokers(1, false, null, false);
        for (int value = 1; value <= 13; value++) {
            List<List<Poker>> temp = new ArrayList<>();
            for (Poker poker : pokers1) {
                // Skips the red-heart card of this value, the wild itself, so each entry lists the
                // single cards one wild may stand for at that level.
                if (poker.getColor().equals(Poker.Color.HONGTAO.getType()) && poker.getValue().equals(value)) continue;
                List<Poker> gs = new ArrayList<>();
                gs.add(poker);
                temp.add(gs);
            }
            initLaiZi_1.put(value, temp);

        }
        for (Integer value : initLaiZi_1.keySet()) {
            List<List<Poker>> temp = initLaiZi_1.get(value);
            List<Poker> pokers = mergeTogher(temp);
            //两两组合
            for (int i = 0; i < pokers.size(); i++) {
                // j starts at i, so a card is also paired with itself and two wilds may stand for
                // two copies of the same card; n cards give n(n+1)/2 pairs.
                for (int j = i; j < pokers.size(); j++) {
                    List<Poker> add = new ArrayList<>();
                    Poker poker1 = pokers.get(i);
                    Poker poker2 = pokers.get(j);
                    add.add(poker1);
                    add.add(poker2);
                    // getOrDefault does not store the new list, so the put is needed the first
                    // time a value is seen.
                    List<List<Poker>> listList = initLaiZi_2.getOrDefault(value, new ArrayList<>());
                    listList.add(add);
                    initLaiZi_2.put(value, listList);
                }
            }
        }
        System.err.println("guandan工具已加载成功!");
    }

    /**
     * Calling this forces class initialization, so the tables above are built before first use.
     */
    public static void init() {
    }

    /**
     * 获取王炸（两张大王加两张小王）
     */
    private static List<List<Poker>> getBomKing(List<Poker> cards) {
        List<List<Poker>> result = new ArrayList<>();
        // Null or fewer than four cards gives an empty list.
        if (null == cards || cards.size() < 4) return result;
        List<Poker> da = null;
        List<Poker> xiao = null;
        for (Poker card : cards) {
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
        // A king bomb needs at least two of each; with three of value 100 and two of 99, min is 2
        // and one bomb forms.
        if (null == da || null == xiao || da.size() <= 1 || xiao.size() <= 1) return result;
        int min = Math.min(da.size(), xiao.size());
        // Rounds down to even, since each bomb takes the next two da and two xiao in list order.
        min = min - min % 2;
        for (int i = 0; i < min / 2; i++) {
            List<Poker> pokers = new ArrayList<>(4);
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
        int i, j, l, k = 0, n;
        List<List<Poker>> resultList = new ArrayList<>();
        // When the list has no more than m cards, the input list itself is the only result, so it
        // may hold fewer than m cards.
        if (pokers.size() <= m) {
            resultList.add(pokers);
            return resultList;
        }
        n = pokers.size();
        boolean end = false;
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
                // j equals the current size, so this appends and keeps the cards in their original
                // order.
                result.add(j, pokers.get(i));
                j++;
            }
        }
        resultList.add(result);

        // 循环输出剩余的子数组
        while (true) {
            boolean findFirst = false;
            boolean swap = false;
            for (i = 0; i < n; i++) {
                // 查找10组合中的第一个1位置，初始化
                if (!findFirst && tempNum[i] == 1) {
                    k = i;
                    findFirst = true;
                }
                // 找到第一个10组合
                if (tempNum[i] == 1 && tempNum[i + 1] == 0) {
                    // 10变为01
                    tempNum[i] = 0;
                    tempNum[i + 1] = 1;

                    swap = true;
                    // 将该10组合左边的1全部移到数组最左端
                    for (l = 0; l < i - k; l++) {
                        tempNum[l] = tempNum[l + k];
                    }
                    // 其余位置置0
                    for (l = i - k; l < i; l++) {
                        tempNum[l] = 0;
                    }

                    // 所有1都已移到数组末尾时结束
                    if (k == i && i + 1 == n - m) {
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
            resultList.add(result);
            // The last subset is added before the loop exits, so it is kept.
            if (end) {
                break;
            }
        }

        return resultList;
    }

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
        // The demo cards are numbered before arranging with level 4.
        pokers = newList(pokers);
        GuandanUtil.arrangePoker(pokers, 4);
        System.out.println(1);
    }

    /**
     * 复制手牌并按顺序编号
     */
    public static List<Poker> newList(List<Poker> cards) {
        // Numbers 0 to size-1 are set on the returned list; deal removes cards by this number, so
        // it must be unique within a list.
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
            // Any card whose value already occurs in myHandCards is left out of the pool.
            if (!values.contains(poker.getValue())) chongfu_not.add(poker);
        }
        Map<Integer, List<Poker>> laiZiOrNot = getLaiZiOrNot(chongfu_not, laiziValue);
        // The key 2 list is the pool for pairs, triples, straights and bombs; the key 3 list
        // serves only the king bomb.
        List<Poker> cards = laiZiOrNot.get(2);
        List<Poker> king = laiZiOrNot.get(3);
        // typeNums is walked in insertion order, so earlier types pick first from the shared pool.
        for (Integer type : typeNums.keySet()) {
            Integer num = typeNums.get(type);
            if (num < 1) continue;
            switch (type) {
                case CARDTYPE_DOUBLECARD:
                    //发对子
                    Map<Integer, List<Poker>> pokerMapByValue = getPokerMapByValue(cards);
                    List<List<Poker>> duizis = new ArrayList<>(pokerMapByValue.values());
                    // Shuffling makes the chosen value random; a value group with too few cards is
                    // skipped.
                    Collections.shuffle(duizis);
                    for (List<Poker> duizi : duizis) {
                        if (duizi.size() < 2) continue;
                        if (num < 1) break;
                        num--;
                        List<Poker> newduizi = new ArrayList<>(duizi.subList(0, 2));
                        // Removing by number keeps dealt cards out of later types.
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
                        List<List<Poker>> sameColorShunzu = optimalSingleLine(sameColor, laiziValue);
                        if (sameColorShunzu.isEmpty()) continue;
                        Collections.shuffle(sameColorShunzu);
                        // Takes at most the remaining count; e.g. three straights found with num 2
                        // deals two.
                        List<List<Poker>> sameColorShunzu_ = sameColorShunzu.subList(0, Math.min(sameColorShunzu.size(), num));
                        num = num - sameColorShunzu_.size();
                        List<Poker> pokers = mergeTogher(sameColorShunzu_);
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
                        // The whole value group is dealt, so a bomb can hold more than four cards.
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
        // Despite the name, this groups the non-wild cards by color; each color is searched on its
        // own.
        Map<Integer, List<Poker>> pokerMapByValue = getPokerMapByColor(laiZiNot);
        for (Integer key_ : pokerMapByValue.keySet()) {
            List<Poker> values = pokerMapByValue.get(key_);
            // Distinct values only, sorted ascending, so a duplicate card cannot fill two places
            // in a run.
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
                // Tries the 3, 4 and then 5 distinct values starting at i, letting wilds fill up
                // to five; a non-empty result from getShunzi counts as a straight.
                shunzi = getShunzi(shunzi1, Math.min(5 - shunzi1.size(), laiZi.size()));
                if (!shunzi.isEmpty()) {
                    // Hashing color with the straight's values keeps one result per straight per
                    // color.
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
                // A null type throws NullPointerException from equals; an unknown code returns
                // null.
                if (type.equals(eventEnum.getType())) {
                    return eventEnum;
                }
            }
            return null;
        }
    }

    /**
     * 整理后的手牌及其权重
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
     */
    public static final List<Integer> arrlist = Arrays.asList(CARDTYPE_SINGLELINE, CARDTYPE_SINGLELINESAMECOLOR, CARDTYPE_THREECARDLINE, CARDTYPE_THREECARD, CARDTYPE_DOUBLECARD, CARDTYPE_DOUBLECARDLINETHREE, CARDTYPE_BOMBCARD);
    public static final int maxNum = 100;

    /**
     * The wild is the red-heart card of the level value; null or empty input gives false.
     */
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

}
