/*
 * Contract for sending a POST built from IAPIParams with optional multipart parts, delivering the
 * ResponseBaseData result to an RxJava Observer.
 */
package com.dordavia.slbnew.common;

import com.dordavia.slbnew.http.entity.ResponseBaseData;
import com.dordavia.slbnew.http.param.IAPIParams;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.MultipartBody;

public interface BaseHttp {

    void post(IAPIParams iapiParams, Observer<? super ResponseBaseData> s, List<MultipartBody.Part> partList);
}
