/*
 * Declares one remote call, which sends a command string and returns a string reply, together with
 * the Binder code that carries it between processes. Stub is the receiving side: onTransact
 * unpacks the incoming parcel and calls the implementation. asInterface gives callers either the
 * local object or a Proxy, which packs the same string into a parcel and transacts. Both sides
 * must keep one order: the request holds the interface token and then the string, and the reply
 * holds the exception status and then the string.
 */
package android.os;

/**
 * Vestel service interface
 *
 */

public abstract interface IVestelService
extends IInterface
{

    /**
     * Send a Custom Uart Command
     *
     * @param cmd Uart Command
     * @return the service's reply
     */

    public abstract String sendCustomUartCommand(String cmd) throws RemoteException;


    public static abstract class Stub
   extends Binder
   implements IVestelService
    {
        /**
         * Both sides use this token, and enforceInterface rejects a request parcel whose token
         * differs from it.
         */
        private static final String DESCRIPTOR = "android.os.IVestelService";
        /**
         * Proxy sends this code and onTransact switches on it, so the two must change together.
         */
        static final int TRANSACTION_sendCustomUartCommand = 1;

        public Stub()
        {
            // Registers this object under the descriptor so that queryLocalInterface in
            // asInterface can return it within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IVestelService asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // In the same process the stub itself is returned, so calls skip parceling; a remote
            // binder is wrapped in a Proxy instead.
            if ((iin != null) && ((iin instanceof IVestelService))) {
                return (IVestelService)iin;
            }
            return new Proxy(binder);
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // Lets a client ask which interface this binder implements; the answer is the
                // descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_sendCustomUartCommand:
                    data.enforceInterface(DESCRIPTOR);

                    // Reads happen in the order Proxy writes: token first, then the command
                    // string.
                    String str = data.readString();
                    str = sendCustomUartCommand(str);


                    // The status goes before the result because Proxy calls readException before
                    // readString.
                    reply.writeNoException();
                    reply.writeString(str);
                    return true;
            }
        }

        private static class Proxy implements IVestelService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public String sendCustomUartCommand(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first so that enforceInterface on the receiving side
                    // passes.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(str);
                    // Flags 0 makes this a synchronous call that waits for the reply parcel.
                    mRemote.transact(TRANSACTION_sendCustomUartCommand , data, reply, 0);
                    reply.readException();
                    str = reply.readString();
                    return str;
                } finally {
                    // Recycling in finally returns both pooled parcels even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
