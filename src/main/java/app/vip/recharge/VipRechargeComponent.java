/*
 * Creates one VipRechargeRepository and exposes it.
 */
package app.vip.recharge;

public class VipRechargeComponent {
    public VipRechargeRepository repository;

    public VipRechargeComponent() {
        this.repository = new VipRechargeRepository();
    }
}
