package com.dordavia.slbnew.common;

import com.dordavia.slbnew.http.entity.ResponseBaseData;
import com.dordavia.slbnew.http.param.IAPIParams;

import j.a.s;

import java.util.List;

import okhttp3.MultipartBody;

public interface BaseHttp {

    void post(IAPIParams iapiParams, s<? super ResponseBaseData> s, List<MultipartBody.Part> partList);
}
