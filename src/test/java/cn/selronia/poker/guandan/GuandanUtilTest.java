/*
 * JUnit tests fix the behaviour of the Guandan helpers, which are reached through a static import
 * of GuandanUtil. They cover building and dealing decks, naming a play by type and weight,
 * comparing plays, arranging a hand into groups, and searching loose cards or groups for plays
 * that beat a given one. They also cover finding bombs, ordering groups and removing played cards.
 * Cards are built from (suit, value) int pairs through cards(). Results are compared as sorted
 * card numbers, so order inside a result does not matter.
 */
package cn.selronia.poker.guandan;

import cn.selronia.poker.Poker;
import cn.selronia.poker.guandan.GuandanUtil.CardType;
import cn.selronia.poker.guandan.GuandanUtil.GuandanPokers;
import cn.selronia.poker.guandan.GuandanUtil.GuandanPokersWeight;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static cn.selronia.poker.guandan.GuandanUtil.*;
import static org.junit.jupiter.api.Assertions.*;

class GuandanUtilTest {

    //花色：黑桃、红桃（打几就是红桃几为癞子）、梅花、方块、王
    private static final int S = 1, H = 2, C = 3, D = 4, K = 5;

    /**
     * 按（花色, 牌值）成对给出的牌，用 newList 编号
     */
    private static List<Poker> cards(int... colorValue) {
        List<Poker> pokers = new ArrayList<>();
        // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last pair; every card starts with a null number.
        for (int i = 0; i < colorValue.length; i += 2) {
            pokers.add(new Poker(colorValue[i], colorValue[i + 1], null));
        }
        // The first test shows that newList gives unnumbered cards the numbers 0 and 1 and leaves
        // the input cards unnumbered.
        return newList(pokers);
    }

    private static CardType type(int level, int... colorValue) {
        return cardType(cards(colorValue), level);
    }

    /**
     * The casts unbox the Integer getters so int values are compared; the message supplier calls
     * toString only when a check fails.
     */
    private static void assertType(int type, int weight, CardType cardType) {
        assertEquals(type, (int) cardType.getType(), cardType::toString);
        assertEquals(weight, (int) cardType.getWeight(), cardType::toString);
    }

    private static List<Integer> numbers(List<Poker> pokers) {
        return pokers.stream().map(Poker::getNumber).sorted().collect(Collectors.toList());
    }

    /**
     * Each play is copied before cardType sees it, and the weights are sorted ascending, so
     * expected lists are written ascending.
     */
    private static List<Integer> weights(List<List<Poker>> plays, int level) {
        return plays.stream().map(play -> cardType(new ArrayList<>(play), level).getWeight()).sorted().collect(Collectors.toList());
    }

    @Test
    void createsDecksAndDealsThemOut() {
        // 2 decks times 54 cards gives 108, numbered 0 to 107 with no gap or repeat, and 2 times 2
        // gives the 4 cards of suit 5.
        List<Poker> deck = createPokers(2, true);
        assertEquals(108, deck.size());
        assertEquals(IntStream.range(0, 108).boxed().collect(Collectors.toList()), numbers(deck));
        assertEquals(4, deck.stream().filter(poker -> poker.getColor() == K).count());
        // 108 cards split among 4 players gives 27 each.
        Map<Integer, List<Poker>> hands = distribPokers(deck, 4);
        assertEquals(4, hands.size());
        hands.values().forEach(hand -> assertEquals(27, hand.size()));
        assertEquals(52, createPokers(1, false, null, false).stream().filter(poker -> poker.getNumber() == null).count());

        List<Poker> unnumbered = Arrays.asList(new Poker(S, 3, null), new Poker(S, 3, null));
        assertEquals(Arrays.asList(0, 1), numbers(newList(unnumbered)));
        assertNull(unnumbered.get(0).getNumber());
    }

    @Test
    void distribPokersRefusesAnUnevenSplit() {
        // An uneven split returns null rather than a partial deal; three cards cannot go to four
        // players.
        assertNull(distribPokers(createPokers(2, false), 5));
        assertNull(distribPokers(cards(S, 3, S, 4, S, 5), 4));
    }

    @Test
    void dealsTheAskedShapesFromThePool() {
        List<Poker> pool = cards(S, 3, S, 4, S, 5, S, 6, S, 7, S, 11, H, 11, C, 11, D, 11,
                H, 9, C, 9, D, 9, C, 5, D, 5, C, 8, D, 8, K, 99, K, 99, K, 100, K, 100);
        // LinkedHashMap keeps insertion order, and the first requested shape, the straight flush,
        // is expected as the first five dealt cards.
        LinkedHashMap<Integer, Integer> typeNums = new LinkedHashMap<>();
        typeNums.put(CARDTYPE_SINGLELINESAMECOLOR, 1);
        typeNums.put(CARDTYPE_BOMBCARD, 1);
        typeNums.put(CARDTYPE_THREECARD, 1);
        typeNums.put(CARDTYPE_DOUBLECARD, 1);
        typeNums.put(CARDTYPE_BOMBCARDKING, 1);

        List<Poker> dealt = deal(cards(H, 8), pool, typeNums, 2);

        //8 已在手中，不再发；其余正好组成所要的牌型
        List<Integer> expected = new ArrayList<>(numbers(pool));
        // Pool numbers 14 and 15 are the two 8s.
        expected.removeAll(Arrays.asList(14, 15));
        assertEquals(expected, numbers(dealt));
        // Spades 3 to 7 weigh 307, which is 300 plus the top value 7.
        assertType(CARDTYPE_SINGLELINESAMECOLOR, 307, cardType(new ArrayList<>(dealt.subList(0, 5)), 2));
    }

    @Test
    void namesAPlayByTypeAndWeight() {
        // The triple decides the weight: three 3s with a pair of 9s weigh 3, not 9.
        CardType sanDaiEr = type(2, S, 3, H, 3, C, 3, S, 9, H, 9);
        assertType(CARDTYPE_THREECARDTWO, 3, sanDaiEr);
        assertEquals("牌型: 三带二 牌值: 3", sanDaiEr.toString());
        // With the ace counted high, 10 J Q K A weighs 14.
        assertType(CARDTYPE_SINGLELINE, 14, type(2, S, 10, H, 11, C, 12, S, 13, H, 1));
        assertEquals("顺子", CardTypeEnum.get(CARDTYPE_SINGLELINE).getDesc());
        // The code-to-enum lookup gives null for an unknown code such as 42.
        assertEquals(GuandanUtil2.CardType.SINGLELINE, GuandanUtil2.CardType.get(CARDTYPE_SINGLELINE));
        assertNull(GuandanUtil2.CardType.get(42));

        // The single 3 comes back first and the pair of 9s second, the reverse of the input order.
        List<GuandanPokers> groups = convert(Arrays.asList(cards(S, 9, C, 9), cards(S, 3)), 2);
        assertType(CARDTYPE_SINGLECARD, 3, groups.get(0).getCardType());
        assertType(CARDTYPE_DOUBLECARD, 9, groups.get(1).getCardType());
        //打9时，9 是级牌
        assertType(CARDTYPE_DOUBLECARD, 20, guandanConvert(Collections.singletonList(groups), 9).get(1).getCardType());
    }

    @Test
    void sixCardsNameASteelPlateFirstUnlessAskedForPairs() {
        //两张癞子补 3344：钢板 334 44 或三连对 33 44 55
        assertType(CARDTYPE_THREECARDLINE, 4, cardType(cards(S, 3, C, 3, S, 4, C, 4, H, 2, H, 2), 2, null));
        // true picks the three-pairs reading, weighted 5 by its top pair 55.
        assertType(CARDTYPE_DOUBLECARDLINETHREE, 5, cardType(cards(S, 3, C, 3, S, 4, C, 4, H, 2, H, 2), 2, true));
    }

    @Test
    void tellsWhetherOnePlayBeatsAnother() {
        // Four 5s weigh 105, which is 100 plus the rank.
        CardType bomb = type(2, S, 5, H, 5, C, 5, D, 5);
        CardType shunzi = type(2, S, 10, H, 11, C, 12, S, 13, H, 1);
        assertType(CARDTYPE_BOMBCARD, 105, bomb);
        // A bomb beats a non-bomb of another type, but never the other way round.
        assertTrue(comparePoker(bomb, shunzi));
        assertFalse(comparePoker(shunzi, bomb));
        // Same type, so the higher weight wins: 14 against 7.
        assertTrue(comparePoker(shunzi, type(2, S, 3, H, 4, C, 5, S, 6, H, 7)));
        // Equal plays do not beat each other, and a pair cannot answer a single.
        assertFalse(comparePoker(shunzi, shunzi));
        assertFalse(comparePoker(type(2, S, 9, H, 9), type(2, S, 3)));
    }

    @Test
    void arrangesEveryCardOfAHandIntoOneGroup() {
        List<Poker> deck = createPokers(2, false);
        List<Poker> hand = new ArrayList<>();
        // Every fourth card of the deck forms the hand, and it is renumbered before arranging.
        for (int i = 0; i < deck.size(); i += 4) {
            hand.add(deck.get(i));
        }
        hand = newList(hand);

        GuandanPokersWeight arranged = arrangePoker(hand, 2);

        List<Poker> grouped = new ArrayList<>();
        double weightCount = 0;
        for (GuandanPokers group : arranged.getGuandanPokers()) {
            assertTrue(group.getCardType().getType() > 0, group.getCardType()::toString);
            // Each group's stored weight must equal getPokerWeight for its type and cards, and the
            // groups must hold every hand card exactly once.
            assertEquals(getPokerWeight(group.getCardType(), group.getPokers()), group.getWeight(), 1e-9);
            weightCount += group.getWeight();
            grouped.addAll(group.getPokers());
        }
        assertEquals(numbers(hand), numbers(grouped));
        assertEquals(weightCount, arranged.getWeightCount(), 1e-9);
        assertDoesNotThrow(() -> GuandanUtil.main(new String[0]));
    }

    @Test
    void arrangesByWeightOrByFewestGroups() {
        List<Poker> hand = cards(S, 6, S, 11, C, 5, D, 6, C, 4, H, 6, C, 6, D, 5, S, 7, D, 7);
        // true yields the higher total weight, false the fewer groups.
        GuandanPokersWeight byWeight = arrangePoker(hand, 2, true);
        GuandanPokersWeight byGroups = arrangePoker(hand, 2, false);
        //炸弹 6666 带两对，或三连对 556677 带一对 66
        assertEquals(5, byWeight.getGuandanPokers().size());
        assertEquals(4, byGroups.getGuandanPokers().size());
        assertTrue(byWeight.getWeightCount() > byGroups.getWeightCount());
        assertTrue(byWeight.getGuandanPokers().stream().anyMatch(group -> group.getCardType().getType() == CARDTYPE_BOMBCARD));
        assertTrue(byGroups.getGuandanPokers().stream().anyMatch(group -> group.getCardType().getType() == CARDTYPE_DOUBLECARDLINETHREE));

        //两张癞子都空着时，补成 345 同花顺
        List<GuandanPokers> groups = arrangePoker(cards(S, 3, S, 4, S, 5, C, 6, D, 7, C, 9, H, 2, H, 2), 2).getGuandanPokers();
        assertTrue(groups.stream().anyMatch(group -> group.getCardType().getType() == CARDTYPE_SINGLELINESAMECOLOR));
    }

    @Test
    void findsThePlaysInLooseCardsThatBeatTheLastPlay() {
        CardType pair7 = type(2, S, 7, C, 7);
        List<Poker> hand = cards(S, 5, C, 5, S, 8, D, 8, C, 9, D, 9, S, 13, H, 2);

        List<List<Poker>> plays = typeCard(pair7, hand, 2);

        //88、99，癞子配 K
        assertEquals(Arrays.asList(8, 9, 13), weights(plays, 2));
        plays.forEach(play -> assertTrue(comparePoker(cardType(new ArrayList<>(play), 2), pair7)));
        //两张癞子（级牌对）打不过对王
        assertTrue(typeCard(type(2, K, 99, K, 99), cards(H, 2, H, 2, S, 3), 2).isEmpty());
    }

    @Test
    void findsThePlaysAmongGroupsThatBeatTheLastPlay() {
        List<Poker> hand = cards(S, 9, C, 9, S, 11, D, 11, S, 3, S, 5, C, 5, D, 5);
        List<GuandanPokers> groups = arrangePoker(hand, 2).getGuandanPokers();

        // Without splitting, only the intact pairs 99 and JJ answer; 555 stays a triple.
        assertEquals(Arrays.asList(9, 11), weights(typeCard2(new CardType(CARDTYPE_DOUBLECARD, 8), groups, 2), 2));
        //抢：拆三张 555 出对 5
        assertEquals(Arrays.asList(5, 9, 11), weights(typeCard2(new CardType(CARDTYPE_DOUBLECARD, 3), groups, 2, true), 2));
        assertEquals(Arrays.asList(9, 11), weights(typeCard2(new CardType(CARDTYPE_DOUBLECARD, 3), groups, 2, false), 2));

        List<List<GuandanPokers>> plays = typeCard3(new CardType(CARDTYPE_DOUBLECARD, 8), groups, 2);
        // Each answer is a list of groups, and freePlay then mergeTogher flattens it back into
        // cards.
        List<List<Poker>> playCards = plays.stream().map(play -> mergeTogher(freePlay(play))).collect(Collectors.toList());
        assertEquals(Arrays.asList(9, 11), weights(playCards, 2));

        //每种牌型只搜一遍整手牌
        List<GuandanPokers> singles = arrangePoker(cards(S, 3, C, 5, D, 7, S, 9, S, 13), 2).getGuandanPokers();
        assertEquals(2, typeCard3(new CardType(CARDTYPE_SINGLECARD, 12), singles, 2).size());
        //9 10 J Q A 缺 K，没有顺子
        List<GuandanPokers> noShunzi = arrangePoker(cards(S, 3, C, 4, D, 5, S, 6, S, 7, S, 9, C, 10, D, 11, S, 12, C, 1), 2).getGuandanPokers();
        // 3 to 7 is a straight, but its weight 7 does not exceed 8.
        assertTrue(typeCard3(new CardType(CARDTYPE_SINGLELINE, 8), noShunzi, 2).isEmpty());
        //对王不怕两张癞子
        assertTrue(typeCard3(type(2, K, 99, K, 99), arrangePoker(cards(H, 2, H, 2), 2).getGuandanPokers(), 2).isEmpty());
        //两张红桃 6 同在一组，这组癞子补顺子的两个空位
        List<GuandanPokers> twoLaiZi = arrangePoker(cards(S, 5, S, 11, D, 11, C, 13, S, 5, D, 1, H, 5, C, 5, H, 3, H, 6, H, 6, D, 2, C, 8,
                S, 8, C, 12, C, 10, S, 8, K, 100, C, 4, H, 1, D, 1, H, 1, S, 12, S, 1, S, 12, D, 6), 6).getGuandanPokers();
        List<List<GuandanPokers>> shunzi = typeCard3(new CardType(CARDTYPE_SINGLELINE, 8), twoLaiZi, 6);
        assertFalse(shunzi.isEmpty());
        // Any answer made of other than one or five groups fails.
        shunzi.forEach(play -> assertTrue(play.size() == 1 || play.size() == 5, play::toString));
    }

    @Test
    void findsBombs() {
        List<Poker> hand = cards(S, 5, H, 5, C, 5, D, 5, H, 2, S, 9, C, 9, D, 9, K, 99, K, 99, K, 100, K, 100, D, 13);

        // The lone wild with 999 makes four 9s weighing 109; all four jokers make the king bomb at
        // 1000.
        assertEquals(Arrays.asList(105, 109, 1000), getBoom(hand, 2).stream().map(bomb -> cardType(bomb, 2).getWeight()).collect(Collectors.toList()));
        //跨牌：癞子加 5555 也算五炸
        assertEquals(Arrays.asList(105, 109, 205, 1000), getBoom(hand, 2, true, true).stream().map(bomb -> cardType(bomb, 2).getWeight()).collect(Collectors.toList()));

        List<GuandanPokers> groups = arrangePoker(hand, 2).getGuandanPokers();
        List<List<Poker>> beatShunzi = getBoom(type(2, S, 10, H, 11, C, 12, S, 13, H, 1), groups);
        assertEquals(Arrays.asList(105, 109, 1000), weights(beatShunzi, 2));
        // Against a six-card bomb of 6s, neither four-card bomb is enough; only the king bomb
        // remains.
        assertEquals(Collections.singletonList(1000), weights(getBoom(type(2, S, 6, C, 6, D, 6, S, 6, C, 6, D, 6), groups), 2));
    }

    @Test
    void ordersGroupsForLeadingARound() {
        List<Poker> hand = cards(S, 9, C, 9, S, 3, S, 5, C, 5, D, 5, S, 13);
        List<GuandanPokers> groups = arrangePoker(hand, 2).getGuandanPokers();

        // The groups are 99, 3, 555 and K, and they come back as single 3, three-with-pair 5 and
        // single 13.
        List<GuandanPokers> sorted = getBestSort(groups, 2);

        //三张 555 和对 9 合成三带二
        assertEquals(Arrays.asList("单张3", "三带二5", "单张13"), sorted.stream()
                .map(group -> CardTypeEnum.get(group.getCardType().getType()).getDesc() + group.getCardType().getWeight())
                .collect(Collectors.toList()));
        // Reordering neither loses nor duplicates a card.
        assertEquals(numbers(hand), numbers(mergeTogher(freePlay(sorted))));
    }

    @Test
    void takesPlayedCardsOutOfAHand() {
        List<Poker> hand = cards(S, 3, S, 4, S, 5, S, 6);
        // Numbers 3 and 1 are S6 and S4, and they are returned in the order asked.
        List<Poker> played = parsePokerByNumbers(hand, Arrays.asList(3, 1));
        assertEquals(Arrays.asList(6, 4), played.stream().map(Poker::getValue).collect(Collectors.toList()));
        assertTrue(containPoker(hand, played, Poker::getNumber));

        // Removal is keyed on number, so numbers 0 and 2 remain.
        deletePoker(hand, played, Poker::getNumber);

        assertEquals(Arrays.asList(0, 2), numbers(hand));
        assertFalse(containPoker(hand, played, Poker::getNumber));
    }

    @Test
    void checksAHand() {
        // At level 7 only the heart 7 is wild, so a spade 7 does not count.
        assertTrue(hasLaizi(cards(S, 3, H, 7), 7));
        assertFalse(hasLaizi(cards(S, 7, H, 3), 7));
        assertTrue(hasShunziTonghua(cards(S, 10, S, 11, S, 12, S, 13, S, 1)));
        assertFalse(hasShunziTonghua(cards(S, 10, S, 11, S, 12, S, 13, H, 1)));
        assertTrue(sameColor(cards(S, 3, S, 9)));
        assertFalse(sameColor(cards(S, 3, C, 9)));
        // At level 9 the heart 9 is wild, so it passes as any suit.
        assertTrue(sameColor(cards(S, 3, H, 9), 9));
        assertTrue(sameColor(cards(H, 9, S, 3, S, 5), 9));
        // The ace counts after K, so A 10 J Q K runs 5 long; 3 4 6 breaks after 4, giving 2.
        assertEquals(5, continueLength(cards(S, 1, S, 10, S, 11, S, 12, S, 13)));
        assertEquals(2, continueLength(cards(S, 3, S, 4, S, 6)));
        //五张 3 按两张一组切，余下一张不要
        assertEquals(2, mergeSame(cards(S, 3, H, 3, C, 3, D, 3, S, 3, S, 4), 2, true, false).size());
        // Groups of three take the three 3s; the two 4s fall short.
        assertEquals(1, mergeSame(cards(S, 3, H, 3, C, 3, S, 4, S, 4), 3, false, false).size());
    }

    @Test
    void combinesAndRemovesRepeats() {
        // Choosing 2 of 4 gives 4 times 3 over 2, which is 6 distinct pairs.
        List<List<Poker>> pairs = combination(cards(S, 3, S, 4, S, 5, S, 6), 2);
        assertEquals(6, pairs.size());
        assertEquals(6, pairs.stream().map(GuandanUtilTest::numbers).distinct().count());

        // Three values give 3 factorial, which is 6 orderings, each rendered as strings.
        List<String[]> permutations = permutationNoRepeat(Arrays.asList(1, 11, 2));
        Set<String> distinct = permutations.stream().map(Arrays::toString).collect(Collectors.toSet());
        assertEquals(6, distinct.size());
        assertTrue(distinct.contains("[11, 2, 1]"));

        List<List<Poker>> groups = new ArrayList<>(Arrays.asList(cards(S, 3, H, 4), cards(H, 4, S, 3), cards(S, 3, C, 4)));
        // The first two lists hold the same suits and values in swapped order and collapse to one;
        // the third has a club 4, so it survives.
        quchong(groups);
        assertEquals(2, groups.size());
        assertEquals(C, (int) groups.get(1).get(1).getColor());
    }

    @Test
    void theWildFillsAPairAStraightAndABomb() {
        // Each wild fills the missing card: 5 with a wild is a pair weighing 5, and the wild
        // stands in for Q in 10 to A.
        assertType(CARDTYPE_DOUBLECARD, 5, type(2, S, 5, H, 2));
        assertType(CARDTYPE_SINGLELINE, 14, type(2, S, 10, C, 11, H, 2, S, 13, D, 1));
        assertType(CARDTYPE_BOMBCARD, 105, type(2, S, 5, C, 5, D, 5, H, 2));
        //癞子不能配王
        assertType(CARDTYPE_ILLEGALCARD, 0, type(2, K, 99, H, 2));
    }

    @Test
    void theAceCountsHighAndLow() {
        // At level 5 the 2 is a plain rank, so A 2 3 4 5 is a straight topped by 5.
        assertType(CARDTYPE_SINGLELINE, 5, type(5, S, 1, C, 2, D, 3, S, 4, C, 5));
        assertType(CARDTYPE_SINGLELINE, 14, type(5, S, 10, C, 11, D, 12, S, 13, C, 1));
        assertType(CARDTYPE_THREECARDLINE, 14, type(5, S, 13, C, 13, D, 13, S, 1, C, 1, D, 1));
        // With the ace low, AAA222 weighs 2 and AA2233 weighs 3.
        assertType(CARDTYPE_THREECARDLINE, 2, type(5, S, 1, C, 1, D, 1, S, 2, C, 2, D, 2));
        assertType(CARDTYPE_DOUBLECARDLINETHREE, 14, type(5, S, 12, C, 12, S, 13, C, 13, S, 1, C, 1));
        assertType(CARDTYPE_DOUBLECARDLINETHREE, 3, type(5, S, 1, C, 1, S, 2, C, 2, S, 3, C, 3));

        List<Poker> hand = cards(S, 12, C, 12, S, 13, C, 13, S, 1, C, 1, S, 9);
        // Only QQKKAA, weighing 14, beats a three-pairs play weighing 13.
        assertEquals(Collections.singletonList(14), weights(typeCard(new CardType(CARDTYPE_DOUBLECARDLINETHREE, 13), hand, 5), 5));

        //理牌时 A 作 14：KKKAAA 钢板、QQKKAA 三连对，多出的 A 单放
        GuandanPokers gangban = arrangePoker(cards(S, 1, C, 1, D, 1, H, 1, S, 13, C, 13, D, 13), 5, Collections.singletonList(CARDTYPE_THREECARDLINE), true).getGuandanPokers().get(0);
        assertType(CARDTYPE_THREECARDLINE, 14, gangban.getCardType());
        GuandanPokers liandui = arrangePoker(cards(S, 1, C, 1, D, 1, S, 13, C, 13, S, 12, C, 12), 5, Collections.singletonList(CARDTYPE_DOUBLECARDLINETHREE), true).getGuandanPokers().get(0);
        assertType(CARDTYPE_DOUBLECARDLINETHREE, 14, liandui.getCardType());
    }

    @Test
    void bombsRankBySizeAroundTheStraightFlushAndUnderTheKingBomb() {
        CardType tonghuashun = type(2, S, 5, S, 6, S, 7, S, 8, S, 9);
        CardType bomb4 = type(2, S, 5, H, 5, C, 5, D, 5);
        CardType bomb5 = type(2, S, 5, H, 5, C, 5, D, 5, S, 5);
        CardType bomb6 = type(2, S, 5, H, 5, C, 5, D, 5, S, 5, H, 5);
        CardType bomb8 = type(2, S, 5, H, 5, C, 5, D, 5, S, 5, H, 5, C, 5, D, 5);
        CardType kingBomb = type(2, K, 99, K, 100, K, 99, K, 100);
        // The bomb ladder is 105, 205 and 405 for four, five and six 5s; the straight flush 309
        // sits between the five- and six-card bombs.
        assertType(CARDTYPE_SINGLELINESAMECOLOR, 309, tonghuashun);
        assertType(CARDTYPE_BOMBCARD, 205, bomb5);
        assertType(CARDTYPE_BOMBCARD, 405, bomb6);
        assertType(CARDTYPE_BOMBCARDKING, 1000, kingBomb);

        assertTrue(comparePoker(tonghuashun, bomb4));
        assertTrue(comparePoker(tonghuashun, bomb5));
        assertTrue(comparePoker(bomb6, tonghuashun));
        // The king bomb at 1000 beats even eight 5s.
        assertTrue(comparePoker(kingBomb, bomb8));
        assertFalse(comparePoker(bomb8, kingBomb));
        //三张王带一张不是王炸
        assertType(CARDTYPE_ILLEGALCARD, 0, type(2, K, 99, K, 100, K, 99, S, 3));
    }

    @Test
    void anIllegalPlayIsTypeMinusOneAndBeatsNothing() {
        // Two unequal ranks form no legal type, so type and weight are both 0.
        CardType illegal = type(2, S, 5, S, 6);
        assertType(CARDTYPE_ILLEGALCARD, 0, illegal);
        // Two consecutive pairs are not enough for a pairs run.
        assertType(CARDTYPE_ILLEGALCARD, 0, type(2, S, 5, C, 5, S, 6, C, 6));
        assertEquals("非法牌型", CardTypeEnum.get(illegal.getType()).getDesc());
        assertFalse(comparePoker(illegal, type(2, S, 3)));
    }
}
