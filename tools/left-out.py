#!/usr/bin/env python3
"""Works out which files of src/main/java don't compile yet, and counts the errors (dev time).

  python3 tools/left-out.py            compiles every file (the left-out ones too) and prints, per
                                       language, the errors and the files that have them
                                       (--errors FILE: writes the error lines there;
                                       --kotlin: stops after kotlinc's errors)
  python3 tools/left-out.py --update   rewrites tools/left-out.txt: it compiles every file and leaves
                                       out those with errors (kotlinc first, then javac, again until
                                       nothing changes), so that each listed file that now compiles
                                       comes back. A file that is not on the list never goes onto
                                       it: one that breaks is named, to be mended, and the list
                                       stays as it was (--take-out: lists it too, where it now
                                       names a left-out file)

Needs one `mvn -o compile` (or test) run before it: it reads target/aar-exploded,
target/generated-sources/r and the class path that Maven resolved.
"""
import glob, os, re, shutil, subprocess, sys, tempfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, 'src/main/java')
STUBS = os.path.join(BASE, 'stubs')
LIST = os.path.join(BASE, 'tools/left-out.txt')
T = os.path.join(BASE, 'target')
M2 = os.path.expanduser('~/.m2/repository')
FIRST = 'aff879a'   # the first commit
NEW = 'new files that wait for the left-out ones'
JAVA_HOME = os.environ.get('JAVA_HOME') or (sorted(glob.glob('/usr/lib/jvm/temurin-25-jdk-*')) or [''])[0]


def sources(root):
    out = []
    for d, _, fs in os.walk(root):
        out += [os.path.relpath(os.path.join(d, f), root) for f in fs if f.endswith(('.java', '.kt'))]
    return sorted(out)


def read_list():
    if not os.path.exists(LIST):
        return []
    return [l.split('#')[0].strip() for l in open(LIST) if l.split('#')[0].strip()]


def classpath():
    cpf = os.path.join(T, 'cp.txt')
    subprocess.run(['mvn', '-o', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                    '-Dmdep.outputFile=' + cpf], cwd=BASE, check=True)
    jars = [j for j in open(cpf).read().strip().split(':') if j.endswith('.jar')]
    jars += glob.glob(os.path.join(T, 'aar-exploded/*/classes.jar'))
    jars += glob.glob(os.path.join(T, 'aar-exploded/*/libs/*.jar'))
    return ':'.join(jars)


def kotlinc_cp():
    v = re.search(r'<kotlin.version>([^<]+)', open(os.path.join(BASE, 'pom.xml')).read()).group(1)
    names = ['kotlin-compiler-embeddable', 'kotlin-stdlib', 'kotlin-script-runtime', 'kotlin-reflect',
             'kotlin-daemon-embeddable']
    jars = [j for n in names for j in glob.glob(f'{M2}/org/jetbrains/kotlin/{n}/{v}/{n}-{v}.jar')]
    jars += sorted(glob.glob(f'{M2}/org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar'))[-1:]
    jars += glob.glob(f'{M2}/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar')[:1]
    jars += sorted(glob.glob(f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar'))[-1:]
    jars += glob.glob(f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar')
    return ':'.join(jars)


def r_sources():
    return glob.glob(os.path.join(T, 'generated-sources/r/**/*.java'), recursive=True)


def stub_sources():
    return [os.path.join(STUBS, f) for f in sources(STUBS)] if os.path.isdir(STUBS) else []


def run_kotlinc(files, cp, out):
    kt = [os.path.join(SRC, f) for f in files if f.endswith('.kt')]
    java = [os.path.join(SRC, f) for f in files if f.endswith('.java')]
    args = [os.path.join(JAVA_HOME, 'bin/java'), '-Xmx4g', '-cp', kotlinc_cp(),
            'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-jvm-target', '25',
            '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-cp', cp, '-d', out] + kt + java + r_sources() + stub_sources()
    argfile = os.path.join(out, '..', 'kotlinc.args')
    with open(argfile, 'w') as f:
        f.write('\n'.join(args[5:]))
    p = subprocess.run(args[:5] + ['@' + argfile], capture_output=True, text=True, cwd=BASE)
    bad, errors = set(), []
    for line in (p.stdout + p.stderr).splitlines():
        line = line.replace(BASE + '/', '')
        m = re.match(r'(?:e: )?(?:file://)?([^\s:]+\.kt):\d+:\d+(?::? error:|\s)', line)
        if m:
            errors.append(line)
            bad.add(os.path.relpath(os.path.join(BASE, m.group(1)), SRC))
    if p.returncode and not bad:
        sys.exit('kotlinc failed without a file to blame:\n' + (p.stdout + p.stderr)[-4000:])
    return bad, errors


def run_javac(files, cp, ktout, out):
    java = [os.path.join(SRC, f) for f in files if f.endswith('.java')]
    argfile = os.path.join(out, '..', 'javac.args')
    with open(argfile, 'w') as f:
        f.write('\n'.join(['--release', '25', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-implicit:none',
                           '-encoding', 'UTF-8', '-cp', cp + ':' + ktout, '-d', out]
                          + java + r_sources() + [s for s in stub_sources() if s.endswith('.java')]))
    p = subprocess.run([os.path.join(JAVA_HOME, 'bin/javac'), '@' + argfile], capture_output=True, text=True, cwd=BASE)
    bad, errors = set(), []
    for line in p.stderr.splitlines():
        line = line.replace(BASE + '/', '')
        if errors and re.match(r'\s+(symbol|location):', line):
            errors[-1] += ' [' + line.strip() + ']'
        m = re.match(r'([^\s:]+\.java):\d+: error:', line)
        if m:
            errors.append(line)
            path = os.path.join(BASE, m.group(1))
            if path.startswith(SRC):
                bad.add(os.path.relpath(path, SRC))
            else:
                sys.exit('an error outside src/main/java (R or stubs/):\n' + line)
    if p.returncode and not bad:
        sys.exit('javac failed without a file to blame:\n' + p.stderr[-4000:])
    return bad, errors


def main():
    update = '--update' in sys.argv
    every = sources(SRC)
    out = set()
    listed = read_list()
    cp = classpath()
    work = tempfile.mkdtemp(prefix='left-out-', dir=T)
    try:
        while True:
            inside = [f for f in every if f not in out]
            ktout, jout = os.path.join(work, 'kt'), os.path.join(work, 'java')
            for d in (ktout, jout):
                shutil.rmtree(d, ignore_errors=True); os.makedirs(d)
            kbad, kerr = run_kotlinc(inside, cp, ktout)
            if not update:
                print(f'kotlinc: {len(kerr)} errors in {len(kbad)} of {sum(f.endswith(".kt") for f in every)} Kotlin files')
                for f in sorted(kbad): print('  ' + f)
                if '--kotlin' in sys.argv:
                    if '--errors' in sys.argv:
                        with open(sys.argv[sys.argv.index('--errors') + 1], 'w') as f:
                            f.write('\n'.join(kerr) + '\n')
                    return
                # javac then reads the classes of the Kotlin files that compile without the bad ones
                ktless, more = set(kbad), set(kbad)
                while more:
                    shutil.rmtree(ktout, ignore_errors=True); os.makedirs(ktout)
                    more = run_kotlinc([f for f in every if f not in ktless], cp, ktout)[0]
                    ktless |= more
            if kbad and update:
                out |= kbad
                print(f'kotlinc: {len(kbad)} files with errors')
                continue
            jbad, jerr = run_javac(inside, cp, ktout, jout)
            if '--errors' in sys.argv:
                with open(sys.argv[sys.argv.index('--errors') + 1], 'w') as f:
                    f.write('\n'.join(kerr + jerr) + '\n')
            if not update:
                print(f'javac: {len(jerr)} errors in {len(jbad)} of {sum(f.endswith(".java") for f in every)} Java files'
                      + (f' (without the classes of the {len(ktless)} Kotlin files that fail)' if kbad else ''))
                for f in sorted(jbad): print('  ' + f)
                return
            if jbad:
                out |= jbad
                print(f'javac: {len(jbad)} files with errors')
                continue
            break
    finally:
        shutil.rmtree(work, ignore_errors=True)
    if listed:
        grew = sorted(out - set(listed))
        if grew and '--take-out' not in sys.argv:
            print('these files are not on the list and do not compile: mend them, they stay in the build')
            print('(or, where a merge of filled gaps made them name left-out files, --take-out lists them too)')
            for f in grew: print('  ' + f)
            sys.exit(1)
    head = [l for l in open(LIST)] if os.path.exists(LIST) else []
    head = [l for l in head if l.startswith('#') and NEW not in l]
    first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', FIRST, '--', 'src/main/java'], cwd=BASE,
                               capture_output=True, text=True).stdout.split())
    old = sorted(p for p in out if 'src/main/java/' + p in first)
    new = sorted(p for p in out if 'src/main/java/' + p not in first)
    with open(LIST, 'w') as f:
        f.writelines(head)
        f.writelines(p + '\n' for p in old)
        if new:
            f.write('# ' + NEW + '\n')
            f.writelines(p + '\n' for p in new)
    print(f'{len(out)} of {len(every)} files left out; {len(every) - len(out)} compile')


if __name__ == '__main__':
    main()
