/*
 * Maps numeric result codes from the API to Chinese messages for display; codes not listed in the
 * switch give null.
 */
package com.minezo.util;

public class ErrorCodeUtil {

	/**
	 * Code 1 means success and -1 an unknown error; 41 to 49 cover request-level problems such as
	 * method, access key, signature, format and missing or unencrypted fields, while the 4xx and
	 * 5xx groups cover account, registration, email, bank card, funds, investment, SMS and version
	 * checks. Callers that show the result need their own text for null.
	 */
	public static String getErrorMsg(int errCode){
		String ret=null;
		switch(errCode){
		
		case 1: ret="请求处理成功";break;
		case 41: ret="请求方法无效";break;						
		case 42: ret="访问秘钥无效";break;						
		case 43: ret="访问秘钥未进行登录授权";break;			
		case 44: ret="访问秘钥过期";break;						
		case 45: ret="无效签名";break;							
		case 46: ret="无效的数据请求格式";break;					
		case 47: ret="api方法未实现或返回null";break;
		case 48: ret="缺少参数";break;
		case 49: ret="字段未加密或加密错误";break;
		case 401: ret="序列号无效";break;
		case 402: ret="序列号已存在";break;
		case 403: ret="生成秘钥出错";break;
		case 404: ret="新增访问秘钥失败";break;
		case 410: ret="查询用户不存在";break;
		case 411: ret="查询用户信息错误";break;
		case 414: ret="用户授权失败";break;
		case 415: ret="用户名或密码错误或者已被管理员禁止登录";break;
		case 416: ret="数据解密失败";break;
		case 420: ret="用户昵称检验失败";break;	
		case 421: ret="用户已存在";break;	
		case 422: ret="密码前后不一致";break;
		case 423: ret="验证码错误";break;
		case 424: ret="注册时数据库异常";break;
		case 430: ret="数据库操作异常";break;
		case 440: ret="密码重置失败";break;
		case 450: ret="为了安全重新设置登录密码";break;
		case 451: ret="支付密码不可以与登录密码相同";break;
		case 460: ret="该身份证已被认证";break;
		case 461: ret="身份证实名认证失败";break;
		case 470: ret="该邮箱已绑定";break;
		case 471: ret="邮箱格式错误";break;
		case 472: ret="邮箱绑定失败";break;
		case 481: ret="邮件发送失败";break;
		case 482: ret="邮件发送异常";break;	
		case 491: ret="取城市列表出错";break;	
		case 492: ret="选择对应的省份";break;	
		case 493: ret="参数不可为空";break;
		case 494: ret="支行信息查询错误";break;
		case 511: ret="未绑定银行卡信息";break;
		case 512: ret="未设置交易密码";break;
		case 521: ret="用户资金错误";break;
		case 522: ret="可用余额不足";break;
		case 523: ret="提现金额小于1元";break;
		case 524: ret="交易密码不能为空";break;
		case 525: ret="交易密码错误";break;
		case 531: ret="手势密码设置失败";break;
		case 541: ret="标异常";break;
		case 551: ret="投资异常";break;
		case 552: ret="未进行实名认证";break;
		case 553: ret="此借款标尚未发布！或者此借款标尚未开始筹款！或者余额不足，请及时充值！";break;
		case 561: ret="可用红包查询异常常";break;
		case 571: ret="用户退出异常";break;
		case 581: ret="请填写反馈意见";break;
		case 582: ret="评价失败";break;
		case 583: ret="参数不能为空";break;
		case 584: ret="发送短信失败";break;
		case 585: ret="用户手机号不存在";break;
		case 586: ret="验证码发送失败";break;
		case 587: ret="验证码过期失效";break;
		// Codes 423 and 588 carry the same text, and 493 and 583 carry nearly the same text, so
		// the message alone cannot tell these codes apart.
		case 588: ret="验证码错误";break;
		case 591: ret="版本号不可为空";break;
		case 592: ret="该版本号不存在";break;
		case 593: ret="该版本已是最新";break;	
		case -1: ret="请求出现未知异常";break;	
		}
		return ret;
	}
	
}
