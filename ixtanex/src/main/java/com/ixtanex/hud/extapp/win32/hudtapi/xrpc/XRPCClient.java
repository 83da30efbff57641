/*
 * Runs one worker thread per remote client and carries XRPC calls both ways over that client's TCP
 * sessions. External threads queue outgoing calls with invoke, and the session layer queues
 * received packets with onReceive; both notify LOCK. Each pass of run handles at most one outgoing
 * call and one incoming packet, then waits on LOCK until a queue has work or close is called. An
 * outgoing call goes to the most recently added session and waits in waitingForResponse, keyed by
 * invoke id, until its reply arrives. An incoming call goes to the method listeners, and its reply
 * is queued on the session it came from.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.provider.CompletionProc;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueASYNC_COMPLETION;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueDWORD;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPDWORD;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

class XRPCClient extends Thread
{
	private final Object LOCK = new Object();

	private final List<TCPSession> sessions = new ArrayList<TCPSession>();
	private final String id;
	private final String type;
	public final String uniqueId;

	private boolean closed;

	/**
	 * Bounded to 30 entries with fair ordering; add throws IllegalStateException when the queue is
	 * full.
	 */
	final Queue<Pair<TCPSession, TCPPacket>> in = new ArrayBlockingQueue<Pair<TCPSession,TCPPacket>>(30, true);
	private final Queue<InvokeHandle> outInvokes = new ArrayBlockingQueue<InvokeHandle>(30, true);

	/**
	 * Holds calls that have been sent, keyed by invokeId, until processIn removes them on the
	 * matching reply.
	 */
	private final Map<Long, InvokeHandle> waitingForResponse = new ConcurrentHashMap<Long, InvokeHandle>(30);

	private HUDTAPIConfig clientConfig;

	public XRPCClient(String type, String id)
	{
		this.type = type;
		this.id = id;
		this.uniqueId = XRPCServer.makeUniqueClientId(type, id);
		setName("XRPCClient-"+uniqueId);
	}

	public void invoke(String method, XRPCProperties params, final InvokeListener listener)
	{
		XRPCServer.debug("XRPCClient.invoke:"+method);

		assert ThreadAssert.isExternalThread();

		synchronized(LOCK)
		{
			InvokeHandle invoke = new InvokeHandle(method, params, listener);
			invoke.setInvoke(true);
			// Throws IllegalStateException if 30 calls are already pending.
			outInvokes.add(invoke);
			// Wakes the run thread if it is blocked in waitForJob.
			LOCK.notifyAll();
		}
	}

	@Override
	public void run() {
		try {
			runInternal();
		}
		catch(Throwable e) {
			HUDPlatform.logException(e);
		}
	}

	private void runInternal() throws IOException, InterruptedException {
		try {
			XRPCServer.Instance.clients.onClientStart(this);

			// closed is checked after each wait, so the notifyAll in close ends the loop.
			do {
				processOutInvokes();

				processIn();

				waitForJob();
			}
			while(!isClosed());

		}
		finally {
			// Runs on normal exit and on exceptions alike; close also removes this client from the
			// server's map.
			XRPCServer.Instance.clients.onClientStop(this);
			close();
		}
	}

	private void processIn() {
		Pair<TCPSession, TCPPacket> p = in.poll();
		if(p==null)
			return;

		if(InvokeHandle.isInvoke(p.value))
			processIncomingInvoke(p);
		else
		{
			// A reply whose id is unknown or already answered is only logged, and no listener is
			// called.
			Long id = InvokeHandle.getInvokeId(p.value);
			InvokeHandle handle = waitingForResponse.remove(id);
			if(handle!=null)
				handle.processReturn(p.value.getParams(), p.value.getReturnValue());
			else
				HUDPlatform.log.log(Level.SEVERE, "unknown invoke reply #"+id);
		}
	}

	private void processIncomingInvoke(final Pair<TCPSession, TCPPacket> p)
	{
		String methodName = p.value.getMethod();

		XRPCServer.debug("TAPI::"+methodName);

		// The listener runs synchronously on this thread. The callback turns the same packet into
		// the reply, replacing its params, setting the return value and clearing the invoke flag,
		// then queues it on the originating session.
		XRPCServer.Instance.methodListenerSet.onInvoke(id, type, methodName, p.value.getParams(), new InvokeListener() {

			@Override
			public void onReturn(XRPCProperties out, long ret) {
				p.value.setParams(out);
				p.value.setReturnValue(ret);
				p.value.setInvokeType(false);

				p.key.out.add(p.value);
			}
		});
	}

	private void processOutInvokes()
	{
		InvokeHandle invoke = outInvokes.poll();
		if(invoke==null)
			return;

		// With no session the call is logged and dropped, and its listener is never called.
		TCPSession session = selectSession(invoke);

		if(session==null)
		{
			HUDPlatform.log.log(Level.SEVERE, "skip invoke: "+invoke.method+":"+invoke.invokeId);
		}
		else
		{
			TCPPacket packet = invoke.toPacket(session);
			if(invoke.isInvoke())
				InvokeHandle.setInvokeType(packet, true);

			waitingForResponse.put(invoke.invokeId, invoke);

			session.out.add(packet);
		}
	}

	private TCPSession selectSession(InvokeHandle invoke)
	{
		synchronized(LOCK)
		{
			// addSession inserts at index 0, so this returns the newest session.
			return sessions.isEmpty() ? null : sessions.get(0);
		}
	}

	/**
	 * Guarded by this object's monitor, not by LOCK.
	 */
	private synchronized boolean isClosed()
	{
		return closed;
	}

	public synchronized void close()
	{
		closed = true;

		// Waking the waiter lets runInternal see closed and leave its loop.
		synchronized(LOCK)
		{
			LOCK.notifyAll();
		}

		XRPCServer.Instance.clients.remove(this);
	}

	public void addSession(TCPSession session)
	{
		XRPCServer.debug("XRPCClient.addSession");

		synchronized(LOCK)
		{
			// A session already present keeps its position; a new one goes to the front.
			if(!sessions.contains(session))
				sessions.add(0, session);
		}
	}

	private void waitForJob() throws InterruptedException
	{
		synchronized(LOCK)
		{
			// The queues are checked while LOCK is held, and producers add and notify under LOCK,
			// so a job queued between the check and wait cannot be missed.
			if(!outInvokes.isEmpty())
				return;
			if(!in.isEmpty())
				return;

			LOCK.wait();
		}
	}

	public void onReceive(TCPSession session, TCPPacket packet)
	{
		synchronized(LOCK)
		{
			in.add(new Pair<TCPSession, TCPPacket>(session, packet));
			LOCK.notifyAll();
		}
	}

	public void setHUDTAPIConfig(TCPPacket packet)
	{
		clientConfig = createClientConfig(packet);
	}

	public HUDTAPIConfig getClientConfig()
	{
		return clientConfig;
	}

	/**
	 * Reads the six values in this fixed order, so the order must match the order in which the
	 * sender wrote them into the packet.
	 */
	private HUDTAPIConfig createClientConfig(TCPPacket in)
	{
		TValueDWORD dwTSPIVersion = new TValueDWORD("dwTSPIVersion");
		TValueDWORD dwPermanentProviderID = new TValueDWORD("dwPermanentProviderID");
		TValueDWORD dwLineDeviceIDBase = new TValueDWORD("dwLineDeviceIDBase");
		TValueDWORD dwPhoneDeviceIDBase = new TValueDWORD("dwPhoneDeviceIDBase");
		TValueASYNC_COMPLETION lpfnCompletionProc = new TValueASYNC_COMPLETION("lpfnCompletionProc");
		TValueLPDWORD lpdwTSPIOptions = new TValueLPDWORD("lpdwTSPIOptions");

		dwTSPIVersion.deserialize(in);
		dwPermanentProviderID.deserialize(in);
		dwLineDeviceIDBase.deserialize(in);
		dwPhoneDeviceIDBase.deserialize(in);
		lpfnCompletionProc.deserialize( in );
		lpdwTSPIOptions.deserialize(in);

		CompletionProc completionProc = new CompletionProc(lpfnCompletionProc.value, 0, 0L);

		return new HUDTAPIConfig(
						dwTSPIVersion.value,
						dwPermanentProviderID.value,
						dwLineDeviceIDBase.value,
						dwPhoneDeviceIDBase.value,
						completionProc,
						lpdwTSPIOptions.value,
						1, 1
		);
	}
}
