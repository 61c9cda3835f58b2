/*
 * Holds one order row's display values, which the presenter's converters fill in.
 */
package orderlist.view;

public class OrderItem {
    public String id;
    public String name; // 名字
    public int coinNumber; // 金币
    public long timestamp;
}
