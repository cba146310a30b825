/*
 * Mutable playing card with three nullable Integer fields: a suit code taken from Color, a value
 * and a number. The number separates cards of equal suit and value, such as the copies in two
 * decks. The static constants are fixed cards made with the three-argument constructor, and each
 * has a null number. The two jokers use the KING suit code with values 100 and 99.
 */
package cn.selronia.poker;

/**
 * 扑克牌：花色、牌值（1 = A，11~13 = J~K，99 小王，100 大王）和编号
 */
public class Poker {

    public static final Poker 大王 = new Poker(Color.KING.getType(), 100, null);
    public static final Poker 小王 = new Poker(Color.KING.getType(), 99, null);
    public static final Poker 梅花J = new Poker(Color.MEIHUA.getType(), 11, null);
    public static final Poker 方块A = new Poker(Color.FANGKUAI.getType(), 1, null);
    public static final Poker 方块Q = new Poker(Color.FANGKUAI.getType(), 12, null);
    public static final Poker 梅花8 = new Poker(Color.MEIHUA.getType(), 8, null);
    public static final Poker 方块8 = new Poker(Color.FANGKUAI.getType(), 8, null);
    public static final Poker 黑桃8 = new Poker(Color.HEITAO.getType(), 8, null);
    public static final Poker 红桃7 = new Poker(Color.HONGTAO.getType(), 7, null);
    public static final Poker 黑桃7 = new Poker(Color.HEITAO.getType(), 7, null);
    public static final Poker 黑桃6 = new Poker(Color.HEITAO.getType(), 6, null);
    public static final Poker 方块5 = new Poker(Color.FANGKUAI.getType(), 5, null);
    public static final Poker 梅花5 = new Poker(Color.MEIHUA.getType(), 5, null);
    public static final Poker 方块4 = new Poker(Color.FANGKUAI.getType(), 4, null);
    public static final Poker 方块3 = new Poker(Color.FANGKUAI.getType(), 3, null);
    public static final Poker 方块2 = new Poker(Color.FANGKUAI.getType(), 2, null);

    //花色
    private Integer color;
    //牌值
    private Integer value;
    //编号
    private Integer number;

    /**
     * Leaves suit, value and number all null, so callers must fill them through the setters before
     * the card can be used.
     */
    public Poker() {
    }

    public Poker(Integer color, Integer value, Integer number) {
        this.color = color;
        this.value = value;
        this.number = number;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    /**
     * 花色
     */
    public enum Color {
        /**
         * Cards store these int codes rather than the enum, so getColor returns 1 to 5 and never a
         * Color.
         */
        HEITAO(1),
        HONGTAO(2),
        MEIHUA(3),
        FANGKUAI(4),
        KING(5);

        private final int type;

        Color(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
