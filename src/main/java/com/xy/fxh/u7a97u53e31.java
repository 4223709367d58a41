/*
 * Builds an E4A start window: it sets the window's properties, creates an image box, a label, a
 * timer and a thread component sized as fractions of the screen, and registers four events. On
 * creation the "数据" setting is cleared; each timer tick starts a page fetch through 多线程1. The
 * fetch handler either ends the program when the version text differs from "2.1" or saves four
 * sections of the page, then stores "55" under "数据". Once a tick reads "55", the period is set to
 * 0 and the window switches to "主窗口".
 */
package com.xy.fxh;

import com.e4a.runtime.Objects;
import com.e4a.runtime.annotations.SimpleDataElement;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.impl.android.n12.u65f6u949f;
import com.e4a.runtime.components.impl.android.n3.u6807u7b7e;
import com.e4a.runtime.components.impl.android.n4.u56feu7247u6846;
import com.e4a.runtime.components.impl.android.n42.u591au7ebfu7a0b;
import com.e4a.runtime.components.impl.android.u7a97u53e3Impl;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.u5bf9u8bddu6846u7c7b;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u6587u672cu64cdu4f5c;
import com.e4a.runtime.u7b97u672fu8fd0u7b97;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;
import com.e4a.runtime.u8bfbu5199u8bbeu7f6eu7c7b;
import com.e4a.runtime.variants.ByteVariant;
import com.e4a.runtime.variants.DoubleVariant;
import com.e4a.runtime.variants.IntegerVariant;
import com.e4a.runtime.variants.StringVariant;

@SimpleObject
public class u7a97u53e31 extends u7a97u53e3Impl{
@SimpleDataElement
public static u7a97u53e3 窗口1;
@SimpleDataElement
public u56feu7247u6846 图片框1;
@SimpleDataElement
public u591au7ebfu7a0b 多线程1;
@SimpleDataElement
public u65f6u949f 时钟1;
@SimpleDataElement
public u6807u7b7e 标签1;

/**
 * $define runs only after Objects.initializeProperties, so every value it sets is applied after
 * that call.
 */
public u7a97u53e31(){
Objects.initializeProperties(this);
$define();
}public void $define(){
          //在这里初始化属性值
窗口1=   this;
    窗口1.标题("E4A");
    窗口1.背景颜色(0xffffffff);
    窗口1.布局(IntegerVariant.getIntegerVariant(0x4));
    窗口1.显示方式(1);
    窗口1.可否滚动(false);
{
                    com.e4a.runtime.components.impl.android.n4.u56feu7247u6846Impl imageBoxImpl1=new com.e4a.runtime.components.impl.android.n4.u56feu7247u6846Impl(窗口1);
                    Objects.initializeProperties(imageBoxImpl1);
                    图片框1=imageBoxImpl1;
        // Positions are fractions of screen size: left and width scale 取屏幕宽度(), top and height
        // scale 取屏幕高度() minus 取状态栏高度(), each passed through 取整 and cast to int. With a width of
        // 1080, 0.2 gives 216 and 0.625 gives 675.
        图片框1.左边((int)u7b97u672fu8fd0u7b97.取整( DoubleVariant.getDoubleVariant(( 0.2)).mul( IntegerVariant.getIntegerVariant( u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
        图片框1.顶边((int)u7b97u672fu8fd0u7b97.取整( DoubleVariant.getDoubleVariant(( 0.204)).mul( IntegerVariant.getIntegerVariant( u7cfbu7edfu76f8u5173u7c7b.取屏幕高度()-u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
        图片框1.宽度((int)u7b97u672fu8fd0u7b97.取整( DoubleVariant.getDoubleVariant(( 0.625)).mul( IntegerVariant.getIntegerVariant( u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
        图片框1.高度((int)u7b97u672fu8fd0u7b97.取整( DoubleVariant.getDoubleVariant(( 0.387)).mul( IntegerVariant.getIntegerVariant( u7cfbu7edfu76f8u5173u7c7b.取屏幕高度()-u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
        图片框1.背景颜色(0);
        图片框1.显示方式(1);
        图片框1.图像("logo.png");
        图片框1.可视(true);
        }
{
                    com.e4a.runtime.components.impl.android.n3.u6807u7b7eImpl labelImpl1=new com.e4a.runtime.components.impl.android.n3.u6807u7b7eImpl(窗口1);
                    Objects.initializeProperties(labelImpl1);
                    标签1=labelImpl1;
        标签1.左边((int)u7b97u672fu8fd0u7b97.取整( DoubleVariant.getDoubleVariant(( 0.019)).mul( IntegerVariant.getIntegerVariant( u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
        标签1.顶边((int)u7b97u672fu8fd0u7b97.取整( DoubleVariant.getDoubleVariant(( 0.538)).mul( IntegerVariant.getIntegerVariant( u7cfbu7edfu76f8u5173u7c7b.取屏幕高度()-u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
        // The width factor is the byte 1, so the label takes the full 取屏幕宽度() value: 1080 gives
        // 1080.
        标签1.宽度((int)u7b97u672fu8fd0u7b97.取整( ByteVariant.getByteVariant(((byte) 1)).mul( IntegerVariant.getIntegerVariant( u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
        标签1.高度((int)u7b97u672fu8fd0u7b97.取整( DoubleVariant.getDoubleVariant(( 0.07)).mul( IntegerVariant.getIntegerVariant( u7cfbu7edfu76f8u5173u7c7b.取屏幕高度()-u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
        标签1.标题("V2.2");
        标签1.背景颜色(0xffffffff);
        标签1.字体颜色(0xff000000);
        标签1.粗体(true);
        标签1.斜体(false);
        标签1.对齐方式(7);
        标签1.字体大小(10.0F);
        标签1.透明度(0xff);
        标签1.可视(true);
        }
{
                    com.e4a.runtime.components.impl.android.n12.u65f6u949fImpl clockImpl1=new com.e4a.runtime.components.impl.android.n12.u65f6u949fImpl(窗口1);
                    Objects.initializeProperties(clockImpl1);
                    时钟1=clockImpl1;
        // The first period is 3000; the tick handler changes it to 1 and, once the marker is
        // found, to 0.
        时钟1.时钟周期(3000);
        }
{
                    com.e4a.runtime.components.impl.android.n42.u591au7ebfu7a0bImpl threadImpl1=new com.e4a.runtime.components.impl.android.n42.u591au7ebfu7a0bImpl(窗口1);
                    Objects.initializeProperties(threadImpl1);
                    多线程1=threadImpl1;
        }
{

        // Each registration pairs an object name with an event name matching one handler method
        // below, named object$event.
        com.e4a.runtime.events.EventDispatcher.registerEvent(this,"窗口1","创建完毕");
    com.e4a.runtime.events.EventDispatcher.registerEvent(this,"时钟1","周期事件");
    com.e4a.runtime.events.EventDispatcher.registerEvent(this,"窗口1","切换完毕");
    com.e4a.runtime.events.EventDispatcher.registerEvent(this,"多线程1","取网页源码2完毕");
    }
            窗口1.创建完毕();
    图片框1.创建完毕();
    标签1.创建完毕();
    时钟1.创建完毕();
    多线程1.创建完毕();

}
  /**
   * 数据 is the fetched page text; an empty string skips both branches but still stores the marker
   * below, so the next tick switches windows after a failed fetch.
   */
  public void 多线程1$取网页源码2完毕(java.lang.String 数据){
			if (!数据.equals("")) {
			 // Each field lies between a pair of bracket markers cut by 取指定文本2; any text other
			 // than "2.1" between the version markers takes the update branch.
			 if(!"2.1".equals(u6587u672cu64cdu4f5c.取指定文本2(数据,"[11版本]", "[22版本]")) ){
				 // The message box, opening the download address and 结束程序 are called in that
				 // order.
				 u5bf9u8bddu6846u7c7b.信息框("发现新版本", u6587u672cu64cdu4f5c.取指定文本2(数据, "[11更新说明]", "[22更新说明]"), "确定");
				 u7f51u7edcu64cdu4f5c.打开指定网址(u6587u672cu64cdu4f5c.取指定文本2(数据, "[11下载地址]", "[22下载地址]"));
				 u5e94u7528u64cdu4f5c.结束程序();
			 }else{
			// Four sections are saved under their own setting names; the top-link pair uses
			// single-digit markers, unlike the others.
			u8bfbu5199u8bbeu7f6eu7c7b.保存设置("公告",StringVariant.getStringVariant( u6587u672cu64cdu4f5c.取指定文本2(数据, "[11公告]", "[22公告]")));
			u8bfbu5199u8bbeu7f6eu7c7b.保存设置("广告图",StringVariant.getStringVariant( u6587u672cu64cdu4f5c.取指定文本2(数据, "[11图片]", "[22图片]")));
			u8bfbu5199u8bbeu7f6eu7c7b.保存设置("广告链接",StringVariant.getStringVariant( u6587u672cu64cdu4f5c.取指定文本2(数据, "[11广告链接]", "[22广告链接]")));
			u8bfbu5199u8bbeu7f6eu7c7b.保存设置("置顶链接",StringVariant.getStringVariant( u6587u672cu64cdu4f5c.取指定文本2(数据, "[1置顶链接]", "[2置顶链接]")));
			}
			}
			u8bfbu5199u8bbeu7f6eu7c7b.保存设置("数据",StringVariant.getStringVariant("55"));
  }
  public void 时钟1$周期事件(){
           // Each tick starts a fetch and drops the period from 3000 to 1, so until the marker
           // appears every following tick starts another fetch of the same page.
           多线程1.开始取网页源码2("http://updates.example/notice1.txt", "UTF-8");
           时钟1.时钟周期(1);
           // "55" is stored once the fetched page has been handled
           if(u8bfbu5199u8bbeu7f6eu7c7b.读取设置("数据").cmp(StringVariant.getStringVariant("55")) == 0) {
            // Period 0 is set before switching to the window read by the name "主窗口".
            时钟1.时钟周期(0);
            u5e94u7528u64cdu4f5c.切换窗口(u5e94u7528u64cdu4f5c.读取窗口("主窗口"));
		}
  }
  /**
   * Registered for 切换完毕 but does nothing.
   */
  public void 窗口1$切换完毕(){
  }
  public void 窗口1$创建完毕(){
           // the marker of an earlier launch is cleared: this launch's page is not handled yet
           u8bfbu5199u8bbeu7f6eu7c7b.保存设置("数据",StringVariant.getStringVariant(""));
  }

}
