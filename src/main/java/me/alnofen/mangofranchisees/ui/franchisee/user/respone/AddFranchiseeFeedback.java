/*
 * Response type that adds one int Data member to BaseResponse, exposed through getData and
 * setData; Data reads 0 until it is set.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.respone;

import me.alnofen.mangofranchisees.base.BaseResponse;

/*
 * 添加加盟商意见回复
 */

public class AddFranchiseeFeedback extends BaseResponse {

    /**
     * 新增成功后返回的意见回复Id
     */

    private int Data;


    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }

}
