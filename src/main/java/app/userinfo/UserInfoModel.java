package app.userinfo;

import reader.activity.listener.Cancelable;

/**
 * 数据层接口
 */
public interface UserInfoModel extends Cancelable {
}
