package app.recharge;

/**
 * @desc 充值模块，管理充值中间层的请求。
 * <pre>
 *     1、内部一个RechargeCardModule，用于管理充值卡列表。
 * </pre>
 **/
public class RechargeModule {
    /**
     * One card module per recharge module. Its helpers are reached through this field.
     */
    public RechargeCardModule rechargeModule = new RechargeCardModule();
}
