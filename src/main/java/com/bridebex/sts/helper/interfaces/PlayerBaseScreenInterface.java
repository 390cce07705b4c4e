/*
 * Two callbacks keyed by a PlayerTabs value: one refreshes that tab's main array, and one reports
 * its item count.
 */
package com.bridebex.sts.helper.interfaces;

import com.bridebex.sts.constant.STSConstant;

public interface PlayerBaseScreenInterface
{
    void updateMainArray(STSConstant.PlayerTabs tab);
    void updateItemCounter(int size, STSConstant.PlayerTabs tab);
}
