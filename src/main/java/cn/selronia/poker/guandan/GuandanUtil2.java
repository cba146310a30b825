/*
 * Defines the card combination kinds of Guandan, each with a numeric code and a Chinese label, and
 * maps a code back to its kind with a linear scan over the constants.
 */
package cn.selronia.poker.guandan;

public class GuandanUtil2 {
    
    public enum CardType {
        ILLEGALCARD(-1, "非法牌型"),
        NOCARD(0, "不出"),
        SINGLECARD(1, "单张"),
        DOUBLECARD(2, "对子"),
        DOUBLECARDLINETHREE(3, "三连对"),
        THREECARD(4, "三不带"),
        THREECARDTWO(5, "三带二"),
        THREECARDLINE(6, "钢板"),
        SINGLELINE(7, "顺子"),
        SINGLELINESAMECOLOR(8, "同花顺"),
        BOMBCARD(9, "炸弹"),
        BOMBCARDKING(10, "王炸");
        
        private final int type;
        private final String desc;
        
        CardType(int type, String desc) {
            this.type = type;
            this.desc = desc;
        }
        
        public int getType() {
            return type;
        }
        
        public String getDesc() {
            return desc;
        }
        
        /**
         * Overloads rather than overrides Object.equals; the comparison unboxes the argument, so a
         * null code throws NullPointerException.
         */
        public boolean equals(Integer type) {
            return this.type == type;
        }
        
        /**
         * Returns the first constant whose code matches, so 9 gives BOMBCARD; a code with no
         * constant, such as 11, gives null.
         */
        public static CardType get(Integer type) {
            for (CardType cardType : CardType.values()) {
                if (cardType.equals(type)) {
                    return cardType;
                }
            }
            return null;
        }
    }
}
