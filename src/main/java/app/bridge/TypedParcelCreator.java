package app.bridge;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import androidx.versionedparcelable.ParcelImpl;

import service.AccountRequest;
import service.CallbackRequest;
import service.CodeMessage;
import service.FlagsInfo;
import service.ItemList;
import service.ParamsInfo;
import service.RecordInfo;
import service.ResponseData;
import service.ServiceRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import state.FlagInfo;
import state.IntentHolder;
import state.StateInfo;

import java.util.ArrayList;
import java.util.List;

import request.ClientRequest;
import request.ConnectionRequest;
import request.ModuleInfo;
import request.RequestSettings;
import request.ResultHolder;

import parcel.ParcelReader;
import parcel.ParcelWriter;

import settings.FlagSet;
import settings.PollInfo;
import settings.RequestBatch;
import settings.StatusResult;
import settings.TimeoutInfo;

import session.SessionInfo;
import session.TagList;

import common.FeatureInfo;
import common.ResultInfo;

public final class TypedParcelCreator implements Parcelable.Creator {

   public final int type;

   public TypedParcelCreator(int type) {
      this.type = type;
   }

   @Override
   public final Object[] newArray(int size) {
      switch (this.type) {
         case 0:
            return new Scope[size];
         case 1:
            return new Status[size];
         case 2:
            return new CodeMessage[size];
         case 3:
            return new ItemList[size];
         case 4:
            return new RecordInfo[size];
         case 5:
            return new AccountRequest[size];
         case 6:
            return new CallbackRequest[size];
         case 7:
            return new FlagsInfo[size];
         case 8:
            return new ResponseData[size];
         case 9:
            return new ParamsInfo[size];
         case 10:
            return new ServiceRequest[size];
         case 11:
            return new StateInfo[size];
         case 12:
            return new IntentHolder[size];
         case 13:
            return new FlagInfo[size];
         case 14:
            return new ConnectionRequest[size];
         case 15:
            return new RequestSettings[size];
         case 16:
            return new ClientRequest[size];
         case 17:
            return new ModuleInfo[size];
         case 18:
            return new ResultHolder[size];
         case 19:
            return new ParcelImpl[size];
         case 20:
            return new TimeoutInfo[size];
         case 21:
            return new LocationAvailability[size];
         case 22:
            return new LocationRequest[size];
         case 23:
            return new LocationResult[size];
         case 24:
            return new RequestBatch[size];
         case 25:
            return new StatusResult[size];
         case 26:
            return new FlagSet[size];
         case 27:
            return new PollInfo[size];
         case 28:
            return new SessionInfo[size];
         default:
            return new TagList[size];
      }
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.type) {
         case 0:
            int objectHeader = ParcelReader.readHeader(parcel);
            String scopeUri = null;
            int scopeVersion = 0;

            while (parcel.dataPosition() < objectHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     scopeVersion = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     scopeUri = ParcelReader.readString(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(objectHeader, parcel);
            return new Scope(scopeVersion, scopeUri);
         case 1:
            int objHeader = ParcelReader.readHeader(parcel);
            String statusMsg = null;
            PendingIntent pendingIntent = null;
            int statusCode = 0;
            ResultInfo resultInfo = null;

            while (parcel.dataPosition() < objHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     statusCode = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     statusMsg = ParcelReader.readString(fieldHeader, parcel);
                     break;
                  case 3:
                     pendingIntent = ParcelReader.readParcelable(parcel, fieldHeader, PendingIntent.CREATOR);
                     break;
                  case 4:
                     resultInfo = ParcelReader.readParcelable(parcel, fieldHeader, ResultInfo.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(objHeader, parcel);
            return new Status(statusCode, statusMsg, pendingIntent, resultInfo);
         case 2:
            int codeHeader = ParcelReader.readHeader(parcel);
            String codeMsg = null;
            int msgType = 0;

            while (parcel.dataPosition() < codeHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     msgType = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     codeMsg = ParcelReader.readString(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(codeHeader, parcel);
            return new CodeMessage(msgType, codeMsg);
         case 3:
            int listHeader = ParcelReader.readHeader(parcel);
            List<RecordInfo> recordList = null;
            int listType = 0;

            while (parcel.dataPosition() < listHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     listType = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     recordList = ParcelReader.readParcelableList(parcel, fieldHeader, RecordInfo.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(listHeader, parcel);
            return new ItemList(listType, recordList);
         case 4:
            int recHeader = ParcelReader.readHeader(parcel);
            int recState = -1;
            long endTime = 0L;
            long startTime = 0L;
            int category = 0;
            int type = 0;
            int source = 0;
            String sourceName = null;
            String streamName = null;
            int stateIndex = 0;

            while (parcel.dataPosition() < recHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     type = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     category = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 3:
                     source = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 4:
                     startTime = ParcelReader.readLong(fieldHeader, parcel);
                     break;
                  case 5:
                     endTime = ParcelReader.readLong(fieldHeader, parcel);
                     break;
                  case 6:
                     sourceName = ParcelReader.readString(fieldHeader, parcel);
                     break;
                  case 7:
                     streamName = ParcelReader.readString(fieldHeader, parcel);
                     break;
                  case 8:
                     stateIndex = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 9:
                     recState = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(recHeader, parcel);
            return new RecordInfo(type, category, source, startTime, endTime, sourceName, streamName, stateIndex, recState);
         case 5:
            int signinHeader = ParcelReader.readHeader(parcel);
            Account account = null;
            int signinType = 0;
            GoogleSignInAccount googleAcc = null;
            int requestId = 0;

            while (parcel.dataPosition() < signinHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     requestId = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     account = ParcelReader.readParcelable(parcel, fieldHeader, Account.CREATOR);
                     break;
                  case 3:
                     signinType = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 4:
                     googleAcc = ParcelReader.readParcelable(parcel, fieldHeader, GoogleSignInAccount.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(signinHeader, parcel);
            return new AccountRequest(requestId, account, signinType, googleAcc);
         case 6:
            int cbHeader = ParcelReader.readHeader(parcel);
            int cbCode = 0;
            IBinder cbBinder = null;
            ResultInfo cbResult = null;
            boolean cbSuccess = false;
            boolean cbFailed = false;

            while (parcel.dataPosition() < cbHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     cbCode = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     cbBinder = ParcelReader.readBinder(fieldHeader, parcel);
                     break;
                  case 3:
                     cbResult = ParcelReader.readParcelable(parcel, fieldHeader, ResultInfo.CREATOR);
                     break;
                  case 4:
                     cbSuccess = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 5:
                     cbFailed = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(cbHeader, parcel);
            return new CallbackRequest(cbCode, cbBinder, cbResult, cbSuccess, cbFailed);
         case 7:
            int flagsHeader = ParcelReader.readHeader(parcel);
            int flagsType = 0;
            boolean isMuted = false;
            boolean isConfigured = false;
            int readFlag = 0;
            int servedCount = 0;

            while (parcel.dataPosition() < flagsHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     flagsType = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     isMuted = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 3:
                     isConfigured = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 4:
                     readFlag = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 5:
                     servedCount = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(flagsHeader, parcel);
            return new FlagsInfo(flagsType, isMuted, isConfigured, readFlag, servedCount);
         case 8:
            int respHeader = ParcelReader.readHeader(parcel);
            Bundle respBundle = null;
            FeatureInfo[] respFeatures = null;
            int respStatus = 0;
            ParamsInfo respParams = null;

            while (parcel.dataPosition() < respHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     // Bundle field with position cursor managed
                     int bundleSize = ParcelReader.readSize(fieldHeader, parcel);
                     int bundleOffset = parcel.dataPosition();
                     if (bundleSize == 0) {
                        respBundle = null;
                     } else {
                        respBundle = parcel.readBundle();
                        parcel.setDataPosition(bundleOffset + bundleSize);
                     }
                     break;
                  case 2:
                     respFeatures = ParcelReader.readParcelableArray(parcel, fieldHeader, FeatureInfo.CREATOR);
                     break;
                  case 3:
                     respStatus = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 4:
                     respParams = ParcelReader.readParcelable(parcel, fieldHeader, ParamsInfo.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(respHeader, parcel);
            ResponseData respData = new ResponseData();
            respData.extras = respBundle;
            respData.features = respFeatures;
            respData.statusCode = respStatus;
            respData.params = respParams;
            return respData;
         case 9:
            int paramsHeader = ParcelReader.readHeader(parcel);
            FlagsInfo paramsFlags = null;
            boolean hasData = false;
            boolean hasDataBefore = false;
            int[] paramsValues = null;
            int paramsType = 0;
            int[] paramsExtraValues = null;

            while (parcel.dataPosition() < paramsHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     paramsFlags = ParcelReader.readParcelable(parcel, fieldHeader, FlagsInfo.CREATOR);
                     break;
                  case 2:
                     hasData = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 3:
                     hasDataBefore = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 4:
                     int valuesSize = ParcelReader.readSize(fieldHeader, parcel);
                     int valuesOffset = parcel.dataPosition();
                     if (valuesSize == 0) {
                        paramsValues = null;
                     } else {
                        paramsValues = parcel.createIntArray();
                        parcel.setDataPosition(valuesOffset + valuesSize);
                     }
                     break;
                  case 5:
                     paramsType = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 6:
                     int extraValuesSize = ParcelReader.readSize(fieldHeader, parcel);
                     int extraValuesOffset = parcel.dataPosition();
                     if (extraValuesSize == 0) {
                        paramsExtraValues = null;
                     } else {
                        paramsExtraValues = parcel.createIntArray();
                        parcel.setDataPosition(extraValuesOffset + extraValuesSize);
                     }
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(paramsHeader, parcel);
            return new ParamsInfo(paramsFlags, hasData, hasDataBefore, paramsValues, paramsType, paramsExtraValues);
         case 10:
            int reqHeader = ParcelReader.readHeader(parcel);
            Bundle reqBundle = new Bundle();
            Scope[] scopes = ServiceRequest.EMPTY_SCOPES;
            FeatureInfo[] features = ServiceRequest.EMPTY_FEATURES;
            FeatureInfo[] optFeatures = ServiceRequest.EMPTY_FEATURES;
            String serviceId = null;
            IBinder serviceBinder = null;
            Account serviceAccount = null;
            String serviceLabel = null;
            int apiVersion = 0;
            int sessionId = 0;
            int verifiedLevel = 0;
            boolean useAndroidId = false;
            int priority = 0;
            boolean isExecutionKnown = false;

            while (parcel.dataPosition() < reqHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     verifiedLevel = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     apiVersion = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 3:
                     sessionId = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 4:
                     serviceId = ParcelReader.readString(fieldHeader, parcel);
                     break;
                  case 5:
                     serviceBinder = ParcelReader.readBinder(fieldHeader, parcel);
                     break;
                  case 6:
                     scopes = ParcelReader.readParcelableArray(parcel, fieldHeader, Scope.CREATOR);
                     break;
                  case 7:
                     int bundleSize = ParcelReader.readSize(fieldHeader, parcel);
                     int bundleOffset = parcel.dataPosition();
                     if (bundleSize == 0) {
                        reqBundle = null;
                     } else {
                        reqBundle = parcel.readBundle();
                        parcel.setDataPosition(bundleOffset + bundleSize);
                     }
                     break;
                  case 8:
                     serviceAccount = ParcelReader.readParcelable(parcel, fieldHeader, Account.CREATOR);
                     break;
                  case 10:
                     features = ParcelReader.readParcelableArray(parcel, fieldHeader, FeatureInfo.CREATOR);
                     break;
                  case 11:
                     optFeatures = ParcelReader.readParcelableArray(parcel, fieldHeader, FeatureInfo.CREATOR);
                     break;
                  case 12:
                     useAndroidId = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 13:
                     priority = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 14:
                     isExecutionKnown = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 15:
                     serviceLabel = ParcelReader.readString(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(reqHeader, parcel);
            return new ServiceRequest(verifiedLevel, apiVersion, sessionId, serviceId, serviceBinder, scopes, reqBundle, serviceAccount, features, optFeatures, useAndroidId, priority, isExecutionKnown, serviceLabel);
         case 11:
            int stateHeader = ParcelReader.readHeader(parcel);
            int stateValue = 0;
            boolean stateEnabled = false;

            while (parcel.dataPosition() < stateHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     stateEnabled = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 2:
                     stateValue = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(stateHeader, parcel);
            return new StateInfo(stateValue, stateEnabled);
         case 12:
            int intentHeader = ParcelReader.readHeader(parcel);
            PendingIntent intentValue = null;

            while (parcel.dataPosition() < intentHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     intentValue = ParcelReader.readParcelable(parcel, fieldHeader, PendingIntent.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(intentHeader, parcel);
            return new IntentHolder(intentValue);
         case 13:
            int flagHeader = ParcelReader.readHeader(parcel);
            int flagType = 0;
            boolean flagEnabled = false;

            while (parcel.dataPosition() < flagHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     flagType = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     flagEnabled = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(flagHeader, parcel);
            return new FlagInfo(flagType, flagEnabled);
         case 14:
            int connHeader = ParcelReader.readHeader(parcel);
            IBinder connBinder = null;
            IBinder connExtra = null;
            PendingIntent connIntent = null;
            String connDesc = null;
            int connType = 0;

            while (parcel.dataPosition() < connHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     connType = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     connBinder = ParcelReader.readBinder(fieldHeader, parcel);
                     break;
                  case 3:
                     connExtra = ParcelReader.readBinder(fieldHeader, parcel);
                     break;
                  case 4:
                     connIntent = ParcelReader.readParcelable(parcel, fieldHeader, PendingIntent.CREATOR);
                     break;
                  case 6:
                     connDesc = ParcelReader.readString(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(connHeader, parcel);
            return new ConnectionRequest(connType, connBinder, connExtra, connIntent, connDesc);
         case 15:
            int settingsHeader = ParcelReader.readHeader(parcel);
            List<CodeMessage> settingsList = null;
            LocationRequest locationRequest = null;
            long settingsLong = Long.MAX_VALUE;
            boolean settingsHidden = false;
            boolean settingsCoarse = false;
            boolean settingsExempt = false;
            boolean settingsBypass = false;

            while (parcel.dataPosition() < settingsHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     locationRequest = ParcelReader.readParcelable(parcel, fieldHeader, LocationRequest.CREATOR);
                     break;
                  case 5:
                     settingsList = ParcelReader.readParcelableList(parcel, fieldHeader, CodeMessage.CREATOR);
                     break;
                  case 8:
                     settingsHidden = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 9:
                     settingsCoarse = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 11:
                     settingsExempt = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 12:
                     settingsBypass = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 13:
                     // read and discarded
                     ParcelReader.readString(fieldHeader, parcel);
                     break;
                  case 14:
                     settingsLong = ParcelReader.readLong(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(settingsHeader, parcel);
            return new RequestSettings(locationRequest, settingsList, settingsHidden, settingsCoarse, settingsExempt, settingsBypass, settingsLong);
         case 16:
            int clientHeader = ParcelReader.readHeader(parcel);
            int clientInt = 1;
            RequestSettings clientSettings = null;
            IBinder clientListener = null;
            IBinder clientCallback = null;
            PendingIntent clientIntent = null;
            IBinder clientFused = null;
            String clientStr = null;

            while (parcel.dataPosition() < clientHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     clientInt = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     clientSettings = ParcelReader.readParcelable(parcel, fieldHeader, RequestSettings.CREATOR);
                     break;
                  case 3:
                     clientListener = ParcelReader.readBinder(fieldHeader, parcel);
                     break;
                  case 4:
                     clientIntent = ParcelReader.readParcelable(parcel, fieldHeader, PendingIntent.CREATOR);
                     break;
                  case 5:
                     clientCallback = ParcelReader.readBinder(fieldHeader, parcel);
                     break;
                  case 6:
                     clientFused = ParcelReader.readBinder(fieldHeader, parcel);
                     break;
                  case 8:
                     clientStr = ParcelReader.readString(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(clientHeader, parcel);
            return new ClientRequest(clientInt, clientSettings, clientListener, clientCallback, clientIntent, clientFused, clientStr);
         case 17:
            int moduleHeader = ParcelReader.readHeader(parcel);
            String moduleType = null;
            String moduleName = null;
            ModuleInfo parentInfo = null;
            List<FeatureInfo> moduleFeatures = null;
            String modulePackage = null;
            int moduleVersion = 0;

            while (parcel.dataPosition() < moduleHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     moduleVersion = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 3:
                     modulePackage = ParcelReader.readString(fieldHeader, parcel);
                     break;
                  case 4:
                     moduleType = ParcelReader.readString(fieldHeader, parcel);
                     break;
                  case 6:
                     moduleName = ParcelReader.readString(fieldHeader, parcel);
                     break;
                  case 7:
                     parentInfo = ParcelReader.readParcelable(parcel, fieldHeader, ModuleInfo.CREATOR);
                     break;
                  case 8:
                     moduleFeatures = ParcelReader.readParcelableList(parcel, fieldHeader, FeatureInfo.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(moduleHeader, parcel);
            return new ModuleInfo(moduleVersion, modulePackage, moduleType, moduleName, moduleFeatures, parentInfo);
         case 18:
            int holderHeader = ParcelReader.readHeader(parcel);
            Status statusValue = null;

            while (parcel.dataPosition() < holderHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     statusValue = ParcelReader.readParcelable(parcel, fieldHeader, Status.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(holderHeader, parcel);
            return new ResultHolder(statusValue);
         case 19:
            return new ParcelImpl(parcel);
         case 20:
            int timeoutHeader = ParcelReader.readHeader(parcel);
            long timeoutValue = Long.MAX_VALUE;
            int timeoutFlag = 0;
            boolean timeoutState = false;
            ModuleInfo timeoutInfo = null;

            while (parcel.dataPosition() < timeoutHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     timeoutValue = ParcelReader.readLong(fieldHeader, parcel);
                     break;
                  case 2:
                     timeoutFlag = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 3:
                     timeoutState = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 5:
                     timeoutInfo = ParcelReader.readParcelable(parcel, fieldHeader, ModuleInfo.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(timeoutHeader, parcel);
            return new TimeoutInfo(timeoutValue, timeoutFlag, timeoutState, timeoutInfo);
         case 21:
            int availHeader = ParcelReader.readHeader(parcel);
            PollInfo[] availItems = null;
            long availLong = 0L;
            int availCellStatus = 1;
            int availWifiStatus = 1;
            int availStatus = 1000;

            while (parcel.dataPosition() < availHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     availCellStatus = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     availWifiStatus = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 3:
                     availLong = ParcelReader.readLong(fieldHeader, parcel);
                     break;
                  case 4:
                     availStatus = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 5:
                     availItems = ParcelReader.readParcelableArray(parcel, fieldHeader, PollInfo.CREATOR);
                     break;
                  case 6:
                     // read and discarded
                     ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(availHeader, parcel);
            return new LocationAvailability(availStatus, availCellStatus, availWifiStatus, availLong, availItems);
         case 22:
            int locationHeader = ParcelReader.readHeader(parcel);
            WorkSource workSource = new WorkSource();
            ModuleInfo locationImpersonation = null;
            long locationMinInterval = 600000L;
            long locationInterval = 3600000L;
            int locationPriority = 102;
            long locationDuration = Long.MAX_VALUE;
            int locationMaxUpdates = Integer.MAX_VALUE;
            float locationMinDistance = 0.0F;
            long locationExpireAt = Long.MAX_VALUE;
            long locationMaxDelay = 0L;
            boolean locationWaitAccurate = false;
            long locationMaxAge = -1L;
            int locationGranularity = 0;
            int locationThrottle = 0;
            boolean locationBypass = false;

            while (parcel.dataPosition() < locationHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     locationPriority = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     locationInterval = ParcelReader.readLong(fieldHeader, parcel);
                     break;
                  case 3:
                     locationMinInterval = ParcelReader.readLong(fieldHeader, parcel);
                     break;
                  case 5:
                     locationDuration = ParcelReader.readLong(fieldHeader, parcel);
                     break;
                  case 6:
                     locationMaxUpdates = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 7:
                     ParcelReader.assertSize(parcel, fieldHeader, 4);
                     locationMinDistance = parcel.readFloat();
                     break;
                  case 8:
                     locationMaxDelay = ParcelReader.readLong(fieldHeader, parcel);
                     break;
                  case 9:
                     locationWaitAccurate = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 10:
                     locationExpireAt = ParcelReader.readLong(fieldHeader, parcel);
                     break;
                  case 11:
                     locationMaxAge = ParcelReader.readLong(fieldHeader, parcel);
                     break;
                  case 12:
                     locationGranularity = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 13:
                     locationThrottle = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 15:
                     locationBypass = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 16:
                     workSource = ParcelReader.readParcelable(parcel, fieldHeader, WorkSource.CREATOR);
                     break;
                  case 17:
                     locationImpersonation = ParcelReader.readParcelable(parcel, fieldHeader, ModuleInfo.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(locationHeader, parcel);
            return new LocationRequest(locationPriority, locationInterval, locationMinInterval, locationMaxDelay, locationDuration, locationExpireAt, locationMaxUpdates, locationMinDistance, locationWaitAccurate, locationMaxAge, locationGranularity, locationThrottle, locationBypass, workSource, locationImpersonation);
         case 23:
            int resHeader = ParcelReader.readHeader(parcel);
            List<Location> resList = LocationResult.EMPTY_LOCATIONS;

            while (parcel.dataPosition() < resHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     resList = ParcelReader.readParcelableList(parcel, fieldHeader, Location.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(resHeader, parcel);
            return new LocationResult(resList);
         case 24:
            int batchHeader = ParcelReader.readHeader(parcel);
            boolean batchAlways = false;
            List<LocationRequest> batchList = null;
            boolean batchNeedBle = false;

            while (parcel.dataPosition() < batchHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     batchList = ParcelReader.readParcelableList(parcel, fieldHeader, LocationRequest.CREATOR);
                     break;
                  case 2:
                     batchAlways = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 3:
                     batchNeedBle = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(batchHeader, parcel);
            return new RequestBatch(batchList, batchAlways, batchNeedBle);
         case 25:
            int statusResHeader = ParcelReader.readHeader(parcel);
            Status statusResStatus = null;
            FlagSet flagSetValue = null;

            while (parcel.dataPosition() < statusResHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     statusResStatus = ParcelReader.readParcelable(parcel, fieldHeader, Status.CREATOR);
                     break;
                  case 2:
                     flagSetValue = ParcelReader.readParcelable(parcel, fieldHeader, FlagSet.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(statusResHeader, parcel);
            return new StatusResult(statusResStatus, flagSetValue);
         case 26:
            int setHeader = ParcelReader.readHeader(parcel);
            boolean setFlag1 = false;
            boolean setFlag2 = false;
            boolean setFlag3 = false;
            boolean setFlag4 = false;
            boolean setFlag5 = false;
            boolean setFlag6 = false;

            while (parcel.dataPosition() < setHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     setFlag1 = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 2:
                     setFlag2 = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 3:
                     setFlag3 = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 4:
                     setFlag4 = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 5:
                     setFlag5 = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  case 6:
                     setFlag6 = ParcelReader.readBoolean(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(setHeader, parcel);
            return new FlagSet(setFlag1, setFlag2, setFlag3, setFlag4, setFlag5, setFlag6);
         case 27:
            int pollHeader = ParcelReader.readHeader(parcel);
            int pollType = 1;
            int pollStatus = 1;
            long pollTime = -1L;
            long pollInterval = -1L;

            while (parcel.dataPosition() < pollHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     pollType = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     pollStatus = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 3:
                     pollTime = ParcelReader.readLong(fieldHeader, parcel);
                     break;
                  case 4:
                     pollInterval = ParcelReader.readLong(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(pollHeader, parcel);
            return new PollInfo(pollType, pollStatus, pollTime, pollInterval);
         case 28:
            int sessionHeader = ParcelReader.readHeader(parcel);
            int sessionVersion = 0;
            int sessionCode = 0;
            Intent sessionIntent = null;

            while (parcel.dataPosition() < sessionHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     sessionVersion = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 2:
                     sessionCode = ParcelReader.readInt(fieldHeader, parcel);
                     break;
                  case 3:
                     sessionIntent = ParcelReader.readParcelable(parcel, fieldHeader, Intent.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(sessionHeader, parcel);
            return new SessionInfo(sessionVersion, sessionCode, sessionIntent);
         default:
            int tagHeader = ParcelReader.readHeader(parcel);
            String tagStr = null;
            ArrayList<String> tagList = null;

            while (parcel.dataPosition() < tagHeader) {
               int fieldHeader = parcel.readInt();
               switch ((char) fieldHeader) {
                  case 1:
                     // StringList field with position cursor managed
                     int strListSize = ParcelReader.readSize(fieldHeader, parcel);
                     int strListOffset = parcel.dataPosition();
                     if (strListSize == 0) {
                        tagList = null;
                     } else {
                        tagList = parcel.createStringArrayList();
                        parcel.setDataPosition(strListOffset + strListSize);
                     }
                     break;
                  case 2:
                     tagStr = ParcelReader.readString(fieldHeader, parcel);
                     break;
                  default:
                     ParcelReader.skipField(fieldHeader, parcel);
               }
            }

            ParcelReader.finishObject(tagHeader, parcel);
            return new TagList(tagList, tagStr);
      }
   }

   public static void writeServiceRequest(ServiceRequest request, Parcel dest, int flags) {
      int startPos = ParcelWriter.beginObjectHeader(20293, dest);
      ParcelWriter.writeFieldHeader(dest, 1, 4);
      dest.writeInt(request.versionCode);
      ParcelWriter.writeFieldHeader(dest, 2, 4);
      dest.writeInt(request.apiVersion);
      ParcelWriter.writeFieldHeader(dest, 3, 4);
      dest.writeInt(request.sessionId);
      ParcelWriter.writeString(dest, 4, request.packageName);
      ParcelWriter.writeBinder(dest, 5, request.callbackBinder);
      ParcelWriter.writeTypedArray(dest, 6, request.scopes, flags);
      Bundle extras = request.extras;
      if (extras != null) {
         int lenPos = ParcelWriter.beginObjectHeader(7, dest);
         dest.writeBundle(extras);
         ParcelWriter.endObjectHeader(lenPos, dest);
      }

      ParcelWriter.writeParcelable(dest, 8, request.account, flags);
      ParcelWriter.writeTypedArray(dest, 10, request.features, flags);
      ParcelWriter.writeTypedArray(dest, 11, request.optionalFeatures, flags);
      ParcelWriter.writeFieldHeader(dest, 12, 4);
      dest.writeInt(request.useAndroidId ? 1 : 0);
      ParcelWriter.writeFieldHeader(dest, 13, 4);
      dest.writeInt(request.priority);
      ParcelWriter.writeFieldHeader(dest, 14, 4);
      dest.writeInt(request.verified ? 1 : 0);
      ParcelWriter.writeString(dest, 15, request.attributionTag);
      ParcelWriter.endObjectHeader(startPos, dest);
   }
}
