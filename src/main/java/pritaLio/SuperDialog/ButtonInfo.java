/*
 * Holds one button's label and its event string, both empty until set.
 */
package pritaLio.SuperDialog;

public class ButtonInfo {
	//按钮名称
	public String Name = "";
	
	//按钮事件
	public String Event = "";
	
}
