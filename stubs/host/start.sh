#!/usr/bin/env bash
# HOST STAND-IN: this script and host.PhoneHost stand for the phone BarApp runs on.
# It builds the project, starts the ERP stand-in (stubs/erp) on localhost:8095 (where the app's
# default web service settings point), then starts BarApp under Robolectric as the launcher does
# and hands it the terminal: one driver command a line on stdin, answers on stdout (see
# stubs/host/src/host/PhoneHost.java; 'help' lists the commands). The stand-in stops at the end.
#   stubs/host/start.sh                 interactive
#   stubs/host/start.sh < session.txt   commands from a file (or a pipe)
# Extra Maven options can be given in MVN_ARGS (e.g. MVN_ARGS=-o for offline). ERP_LATEST_APK=59
# makes the stand-in's latest-APK parameter 59, so that the app offers its update after a sync.
# The stand-in's output (with each apk_log entry the app sends) goes to stderr. Printed pages are
# kept in printer-out/<port>/ under the checkout (the printer stand-in is pointed there).
set -euo pipefail
cd "$(dirname "$0")/../.."
PORT=${ERP_PORT:-8095}   # the app's default web service port is 8095; another port must be set in the admin settings
MVN=(mvn -q -B ${MVN_ARGS:-})
if (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; then
  echo "port $PORT is already in use (another ERP stand-in?); stop it first" >&2
  exit 1
fi
"${MVN[@]}" test-compile </dev/null >&2
"${MVN[@]}" exec:java -Dexec.mainClass=erpstub.ErpServer -Dexec.classpathScope=test \
    -Dexec.args="$PORT barapp/ barapp barapp stubs/erp/seed.json ${ERP_LATEST_APK:-}" </dev/null >&2 &
ERP=$!
trap 'kill $ERP 2>/dev/null || true; wait $ERP 2>/dev/null || true' EXIT
for _ in $(seq 1 240); do
  (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && break
  kill -0 "$ERP" 2>/dev/null || { echo "the ERP stand-in did not start" >&2; exit 1; }
  sleep 0.5
done
"${MVN[@]}" exec:java -Dexec.mainClass=host.PhoneHost -Dexec.classpathScope=test \
    -Drobolectric.usePreinstrumentedJars=false -Dbarapp.printer.out="$PWD/printer-out/$PORT"
