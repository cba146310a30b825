package cn.selronia.poker.guandan;

import cn.selronia.common.IFunction;
import cn.selronia.poker.IPokerType;
import cn.selronia.poker.IPokers;
import cn.selronia.poker.Poker;
import cn.selronia.utils.CollectUtil;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class GuandanUtil {
	/**
	 * Keyed by the set of values. These must be filled before getShunzi, getGangban or getLianDui
	 * is called, and their iteration order matters when wildcards are matched.
	 */
	public static LinkedHashMap<Set<Integer>, List<Poker>> initShunzi;
	public static LinkedHashMap<Set<Integer>, List<Poker>> initGangban;
	public static LinkedHashMap<Set<Integer>, List<Poker>> initLiandui;

    /**
     * 是否包含
     */
	public static boolean containPoker(List<Poker> c1, List<Poker> c2, IFunction<? super Poker, Integer> ifunction) {
		if(null == c2 || c2.size() == 0) return true;
		// Matching is by the key from ifunction, not by count: two cards in c2 with the same key
		// are both satisfied by one card in c1. An empty or null c2 is always contained.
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
		// Fewer than two cards gives false, not true.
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
				// A card of another colour is still accepted when it is a hearts card of the
				// wildcard value. The reference colour comes from the first card.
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
				// sameSizeexceed takes precedence over cardCross. It keeps whole groups of at
				// least sameSize cards. Otherwise a group must have exactly sameSize cards. A null
				// sameSize keeps every group. Output order follows the HashMap, not card value.
				if(null != sameSizeexceed && sameSizeexceed) {
					if(pokers.size()<sameSize) {
						continue;
					}
				}else if(null != cardCross && cardCross){
					// Splits a value group into consecutive chunks of sameSize and drops the
					// remainder. For example, 5 cards with sameSize 2 give chunks [0,2) and [2,4);
					// the fifth card is lost.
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
                // A pair run allows at most two cards per value; wildcards bring the total to six.
                if(value.size()>2) {
                    return result;
                }
            }
            Set<Integer> cardsValue = pokerMapByValue.keySet();
            if(laiziCount == 0) {
                // Returns the list stored in initLiandui itself (getOrDefault does not copy), so a
                // caller that modifies the result modifies the template.
                return initLiandui.getOrDefault(cardsValue, result);
            }else {
                // Same first-match rule as for straights: the insertion order of initLiandui
                // decides which pair run the wildcards complete.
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
                // Two triples allow at most three cards per value; wildcards bring the total to
                // six.
                if(value.size()>3) {
                    return result;
                }
            }
            Set<Integer> cardsValue = pokerMapByValue.keySet();
            if(laiziCount == 0) {
                // Returns the stored template list itself, as in getLianDui.
                return initGangban.getOrDefault(cardsValue, result);
            }else {
                // Same first-match rule: the insertion order of initGangban decides which pair of
                // triples the wildcards complete.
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
		// Ace counts both low and high: 14 is appended so that 10,J,Q,K,A forms a run. The loop
		// assumes values ascending with 14 last. For example [1,10,11,12,13,14] gives 5.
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
		// The final run is never compared inside the loop, so it is taken here. Fewer than 2 cards
		// gives 0, but two cards of one value give 1.
		return Math.max(maxLength, length);
	}

    /**
     * 是否有顺子同花
     */
    public static boolean hasShunziTonghua(List<Poker> cards) {
        // Cards are grouped by colour, so a straight flush needs five consecutive values in one
        // colour.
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
            // Real cards in a straight must all differ in value.
            if(cardsValue.size() != cards.size()) {
                return result;
            }
            if(laiziCount == 0) {
                // Without wildcards the distinct values must equal a template key exactly, e.g.
                // {3,4,5,6,7}. A set of four values never matches.
                return copy(initShunzi.getOrDefault(cardsValue, result));
            }else {
                // With wildcards, the first straight template in the map's insertion order that
                // contains every real value wins. The wildcards fill the rest. Reordering
                // initShunzi changes which straight is returned.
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
        // Checked before the ace rule, so a card of the wildcard value ranks 20 whatever its
        // colour. If laiziValue is 1, an ace ranks 20, not 14.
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
			// Kings are sorted out first, so a king never counts as a wildcard.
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
		// Key 1 holds wildcards, 2 ordinary cards, 3 kings, and 4 is key 2 followed by key 3.
		// Empty or null input returns a map without keys.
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
		// A group holding both ordinary cards and kings appears under keys 2 and 3, and so more
		// than once under key 4.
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
			// For types 8, 9 and 10 the weight alone decides, even against a different type.
			// Otherwise the types must match. Equal weights, or a null argument, give false.
			if(typea.equals(typeb) || typea.equals(9) || typea.equals(10) || typea.equals(8)) {
				return weightA > weightB;
			}
		}
		return false;
	}
	
	/**
	 * True when every card has the same value. An empty list gives true.
	 */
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
	
	public static class CardType implements IPokerType{
		
		public CardType() {}
		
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
			super();
			this.type = type;
			this.weight = weight;
		}
		private Integer type;
		private Integer weight;
		
		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			CardType cardType = (CardType) o;
			// Equality and hash use only the type, so two CardTypes with different weights are
			// equal as map keys and set members.
			return Objects.equals(type, cardType.type);
		}
		
		@Override
		public int hashCode() {
			return Objects.hash(type);
		}

		@Override
		public String toString() {
			return "牌型: "+CardTypeEnum.get(type).getDesc()+" 牌值: "+weight;
		}
	}
	
	
	/**
	 * Builds new groups and a new CardType for each. A null card type in the input fails here.
	 */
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
        // Groups already of the same type are taken from copies, so the returned card lists are
        // separate from the input groups. The switch below reads the input groups themselves.
        List<GuandanPokers> guandanPokers_copy = copy3(guandanPokers);
        // 同牌型且更大的牌组直接加入
        for (GuandanPokers pokers : guandanPokers_copy) {
            CardType cardType_ = pokers.getCardType();
            Integer weight_ = cardType_.getWeight();
            Integer type_ = cardType_.getType();
            // A group of the same type is added only when strictly heavier; equal weight does not
            // beat.
            if (type_.equals(type) && weight_ > weight) {
                result.add(pokers.getPokers());
            }
        }
        switch (type) {
            case 1:
                Map<Integer, List<GuandanPokers>> typeGuandans = new HashMap<>();
                for (GuandanPokers guandanPoker : guandanPokers) {
                    Integer type_guandanPoker = guandanPoker.getCardType().getType();
                    List<GuandanPokers> orDefault = typeGuandans.getOrDefault(type_guandanPoker, new ArrayList<>());
                    orDefault.add(guandanPoker);
                    typeGuandans.put(type_guandanPoker, orDefault);
                }

                List<GuandanPokers> guandanPokers_sanbudai = typeGuandans.get(4);
                List<GuandanPokers> guandanPokers_duizi = typeGuandans.get(2);
                List<GuandanPokers> guandanPokers_dheshi = new ArrayList<>();
                if(null != guandanPokers_sanbudai && !guandanPokers_sanbudai.isEmpty()){
                    guandanPokers_dheshi.addAll(guandanPokers_sanbudai);
                }
                if(null != guandanPokers_duizi && !guandanPokers_duizi.isEmpty()){
                    guandanPokers_dheshi.addAll(guandanPokers_duizi);
                }

                if(null != guandanPokers_duizi && !guandanPokers_duizi.isEmpty()) {
                    // These removals act only on the list built in typeGuandans, not on the
                    // caller's list. A pair is offered as a single card only when it beats the
                    // weight and weighs at least 12.
                    guandanPokers_duizi.removeIf(guandanPokers1 -> guandanPokers1.getCardType().getWeight() <= weight);
                    guandanPokers_duizi.removeIf(guandanPokers1 -> guandanPokers1.getCardType().getWeight() < 12);
                    for (GuandanPokers pokers : guandanPokers_duizi) {
                        List<Poker> add = new ArrayList<>();
                        add.add(pokers.getPokers().get(0));
                        result.add(add);
                    }
                }
                break;
            case 2:
                Map<Integer, List<GuandanPokers>> typeGuandans1 = new HashMap<>();
                for (GuandanPokers guandanPoker : guandanPokers) {
                    Integer type_guandanPoker = guandanPoker.getCardType().getType();
                    List<GuandanPokers> orDefault = typeGuandans1.getOrDefault(type_guandanPoker, new ArrayList<>());
                    orDefault.add(guandanPoker);
                    typeGuandans1.put(type_guandanPoker, orDefault);
                }
                List<GuandanPokers> guandanPokers_sanbudai1 = typeGuandans1.get(4);
                List<GuandanPokers> guandanPokers_hszh = typeGuandans1.get(6);
                List<GuandanPokers> guandanPokers_sanliandui = typeGuandans1.get(3);
                List<GuandanPokers> guandanPokers_heshi = new ArrayList<>();
                if(null != guandanPokers_sanbudai1 && !guandanPokers_sanbudai1.isEmpty()){
                    guandanPokers_heshi.addAll(guandanPokers_sanbudai1);
                }
                if(null != guandanPokers_hszh && !guandanPokers_hszh.isEmpty()){
                    guandanPokers_heshi.addAll(guandanPokers_hszh);
                }
                // Type 3 groups are broken up only when qiang is true.
                if(null != guandanPokers_sanliandui && !guandanPokers_sanliandui.isEmpty() && qiang){
                    guandanPokers_heshi.addAll(guandanPokers_sanliandui);
                }
                if(qiang){
                    List<Poker> pokers = new ArrayList<>();
                    for (GuandanPokers pokers1 : guandanPokers_heshi) {
                        pokers.addAll(pokers1.getPokers());
                    }
                    List<List<Poker>> allcards = typeCard(cardType, pokers, laiziValue);
                    result.addAll(allcards);
                }else{
                    if(!guandanPokers_heshi.isEmpty()){
                        List<List<Poker>> guandanpokers = new ArrayList<>();
                        for (GuandanPokers pokers : guandanPokers_heshi) {
                            CardType cardType1 = pokers.getCardType();
                            List<Poker> pokers1 = pokers.getPokers();
                            if(cardType1.getType().equals(4)){
                                // A type 4 group yields its first two cards when it beats the
                                // weight and weighs at least 13.
                                if(cardType1.getWeight() > weight && cardType1.getWeight() >= 13){
                                    List<Poker> add = new ArrayList<>();
                                    add.add(pokers1.get(0));
                                    add.add(pokers1.get(1));
                                    result.add(add);
                                }
                            }else{
                                // Other groups are split into one group per value before the
                                // recursive call with qiang false.
                                guandanpokers.addAll(mergeSame(pokers1,null,null, null));
                            }
                        }
                        result.addAll(typeCard2(cardType, convert(guandanpokers, laiziValue, false), laiziValue));
                    }
                }
                break;
            case 3:
                Map<Integer, List<GuandanPokers>> typeGuandans2 = new HashMap<>();
                for (GuandanPokers guandanPoker : guandanPokers) {
                    Integer type_guandanPoker = guandanPoker.getCardType().getType();
                    List<GuandanPokers> orDefault = typeGuandans2.getOrDefault(type_guandanPoker, new ArrayList<>());
                    orDefault.add(guandanPoker);
                    typeGuandans2.put(type_guandanPoker, orDefault);
                }
                List<GuandanPokers> guandanPokers_duizi1 = typeGuandans2.get(2);
                if(null == guandanPokers_duizi1) return result;
                if(guandanPokers_duizi1.isEmpty()) return result;
                // At least three type 2 groups are needed before their cards are pooled.
                if(guandanPokers_duizi1.size()< 3) return result;
                List<Poker> cards = new ArrayList<>();
                for (GuandanPokers guandanPokers1 : guandanPokers_duizi1) {
                    cards.addAll(guandanPokers1.getPokers());
                }
                result.addAll(typeCard(cardType, cards, laiziValue));
                break;
            case 5:
                Map<Integer, List<GuandanPokers>> typeGuandans3 = new HashMap<>();
                for (GuandanPokers guandanPoker : guandanPokers) {
                    Integer type_guandanPoker = guandanPoker.getCardType().getType();
                    List<GuandanPokers> orDefault = typeGuandans3.getOrDefault(type_guandanPoker, new ArrayList<>());
                    orDefault.add(guandanPoker);
                    typeGuandans3.put(type_guandanPoker, orDefault);
                }
                List<GuandanPokers> guandanPokers_sanbudai3 = typeGuandans3.get(4);
                List<GuandanPokers> guandanPokers_duizi3 = typeGuandans3.get(2);
                if(null == guandanPokers_sanbudai3 || null == guandanPokers_duizi3) return result;
                // Only triples heavier than the weight remain. Both lists are sorted ascending, so
                // results run by pair weight, then triple weight, with the pair's cards first.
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
            case 6:
                Map<Integer, List<GuandanPokers>> typeGuandans4 = new HashMap<>();
                for (GuandanPokers guandanPoker : guandanPokers) {
                    Integer type_guandanPoker = guandanPoker.getCardType().getType();
                    List<GuandanPokers> orDefault = typeGuandans4.getOrDefault(type_guandanPoker, new ArrayList<>());
                    orDefault.add(guandanPoker);
                    typeGuandans4.put(type_guandanPoker, orDefault);
                }
                List<GuandanPokers> guandanPokers_sanbudai4 = typeGuandans4.get(4);
                if(null == guandanPokers_sanbudai4) return result;
                if(guandanPokers_sanbudai4.isEmpty()) return result;
                // At least two type 4 groups are needed before their cards are pooled.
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
            // Duplicates are detected by the int from hashCode(pokers), not by list equality.
            // Walking from the end keeps the last-added copy of each group. Removing by index
            // never shifts an entry that has not been visited yet.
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

	public static class GuandanPokers implements IPokers{
	    public GuandanPokers() {}
	    public GuandanPokers(List<Poker> pokers, Double weight, CardType cardType) {
            // Keeps the given list itself. Later changes to that list show through getPokers.
            this.pokers = pokers;
            this.weight = weight;
            this.cardType = cardType;
        }

        private List<Poker> pokers;
        private Double weight;
        private CardType cardType;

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
	
}
