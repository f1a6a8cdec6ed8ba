/*
 * Merges binding mappers; the app's own mapper is added once, when the constructor runs.
 */
package android.databinding;

/**
 * 数据绑定的总映射（构建时由生成器生成），合并本应用的映射
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dordavia.slbnew.DataBinderMapperImpl());
    }
}
