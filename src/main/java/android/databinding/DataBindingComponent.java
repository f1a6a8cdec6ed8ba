package android.databinding;

/**
 * 数据绑定组件（构建时由生成器生成）：本应用没有实例级的绑定适配器
 */
public interface DataBindingComponent {
}
